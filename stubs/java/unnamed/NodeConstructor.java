/* The layout node constructor under ResultScreenKt's name (NodeFactory). */
package unnamed;

public interface NodeConstructor extends NodeFactory {
}
