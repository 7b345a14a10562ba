/*
 * Compose's Color(long) and the activity's BackHandler under QuizUiComponents' names (ComposeHelpers:
 * colours are ARGB longs; the false passed for enabled is the placeholder of its default, true).
 */
package unnamed;

public final class fy {
    public static long e(long argb) {
        return ComposeHelpers.color(argb);
    }

    public static void a(boolean enabled, ud0 onBack, bf0 composer, int changed) {
        ComposeHelpers.backHandler(enabled, onBack, composer, changed);
    }
}
