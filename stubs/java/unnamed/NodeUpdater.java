/*
 * Stand-in for Compose's Updater: writes values into the node being emitted. Each pass builds
 * fresh nodes, so a setter always runs; the key hash keeps Compose's remembered-slot step.
 */
package unnamed;

public class NodeUpdater {
    public static void set(NodeSetter setter, UiComposer composer, Object value) {
        setter.set(composer.currentNode(), value);
    }

    /** Runs an applier that takes no value. */
    public static void update(UiComposer composer, NodeSetter applier) {
        applier.set(composer.currentNode(), null);
    }

    public static void apply(UiComposer composer, NodeSetter applier) {
        update(composer, applier);
    }

    /** The compound key hash: remembered in the node's group, stored on the node, then the applier runs. */
    public static void applyKeyHash(int keyHash, UiComposer composer, NodeSetter setter, NodeSetter applier) {
        if (composer.inserting || !Strings.areEqual(composer.rememberedValue(), keyHash)) {
            composer.remember(keyHash);
        }
        setter.set(composer.currentNode(), keyHash);
        if (applier != null) {
            applier.set(composer.currentNode(), keyHash);
        }
    }
}
