/* The node updater under another name (NodeUpdater). */
package unnamed;

public class SlotUpdater {
    public static void set(SlotSetter setter, UiComposer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    public static void update(UiComposer composer, SlotSetter applier) {
        NodeUpdater.update(composer, applier);
    }
}
