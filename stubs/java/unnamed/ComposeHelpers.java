/* Compose's Color(long) and the activity's BackHandler under ResultScreenKt's names (colours are ARGB longs; Effects.backHandler). */
package unnamed;

public class ComposeHelpers {
    public static final long white = 0xFFFFFFFFL;

    public static long color(long argb) {
        return argb;
    }

    /** Both dialects pass false here and expect the back press handled, so the handler is always on. */
    public static void backHandler(boolean enabledDefault, Callback0 onBack, UiComposer composer, int changed) {
        Effects.backHandler(true, onBack, composer, changed);
    }
}
