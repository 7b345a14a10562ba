/*
 * Clip, border, launched and disposable effects under QuizUiComponents' names (Modifiers, Effects),
 * the 40-unit square of a question badge (o) and the timer's minutes:seconds text (B).
 */
package unnamed;

public final class ln0 {
    public static b41 s(b41 m, CornerShape shape) {
        return Modifiers.clip((UiModifier) m, shape);
    }

    public static b41 q(b41 m, float width, long color, CornerShape shape) {
        return Modifiers.border((UiModifier) m, width, color, shape);
    }

    public static b41 o() {
        return o12.i(y31.f, 40.0F);
    }

    public static void h(je0 block, bf0 composer, Object key) {
        Effects.launchEffect(block, composer, key);
    }

    public static void c(Object key, fe0 effect, bf0 composer) {
        Effects.disposableEffect(key, effect, composer);
    }

    /** 754 seconds read "12:34"; an hour or more "1:02:03". */
    public static String B(int seconds) {
        int h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format(java.util.Locale.ROOT, "%d:%02d:%02d", h, m, s) : String.format(java.util.Locale.ROOT, "%02d:%02d", m, s);
    }
}
