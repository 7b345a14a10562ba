/* The node updater under QuizUiComponents' name: v sets a value, s runs an applier (NodeUpdater). */
package unnamed;

public final class ty1 {
    public static void v(bp setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    public static void s(Composer composer, r0 applier) {
        NodeUpdater.update(composer, applier);
    }
}
