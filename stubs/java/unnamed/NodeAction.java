/* A node applier under ResultScreenKt's name (NodeSetter). */
package unnamed;

public interface NodeAction extends NodeSetter {
}
