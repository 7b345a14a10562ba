/* The node updater under QuizUiComponents' name: v sets a value, s runs an applier (NodeUpdater). */
package unnamed;

public final class ty1 {
    public static void v(bp setter, bf0 composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    public static void s(bf0 composer, r0 applier) {
        NodeUpdater.update(composer, applier);
    }
}
