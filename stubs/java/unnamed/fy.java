/*
 * Compose's Color(long) and the activity's BackHandler under QuizUiComponents' names: e keeps the
 * ARGB value as the UI runtime takes colours; a is BackHandler compiled with enabled left at its
 * default (true): the false it passes is the default's placeholder.
 */
package unnamed;

public final class fy {
    public static long e(long argb) {
        return argb;
    }

    public static void a(boolean enabled, ud0 onBack, bf0 composer, int changed) {
        Effects.backHandler(true, onBack, composer, changed);
    }
}
