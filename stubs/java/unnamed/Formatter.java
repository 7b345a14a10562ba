/* The key-hash step under another name: remembers the hash in the node's group and stores it (NodeUpdater). */
package unnamed;

public class Formatter {
    public static void applyKeyHash(int keyHash, UiComposer composer, Object value, SlotSetter setter) {
        composer.remember(value);
        setter.set(composer.currentNode(), value);
    }
}
