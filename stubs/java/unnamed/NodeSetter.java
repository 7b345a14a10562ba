/* Stand-in for Compose's node setters and appliers (Updater blocks): writes a value into a node. */
package unnamed;

public interface NodeSetter {
    void set(UiNode node, Object value);
}
