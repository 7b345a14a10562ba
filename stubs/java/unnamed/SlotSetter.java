/* A node setter under another name (NodeSetter). */
package unnamed;

public interface SlotSetter extends NodeSetter {
}
