/* The app's widgets under ResultScreenKt's names (AppWidgets), and Kotlin's roundToInt. */
package unnamed;

public final class UiKit {
    public static UiModifier background(UiModifier m, long color, CornerShape shape) {
        return AppWidgets.background(m, color, shape);
    }

    public static UiModifier backgroundColor(UiModifier m, long color) {
        return AppWidgets.background(m, color, AppShapes.rectangle);
    }

    /** The tinted card; the colour is left unused, as card leaves it for cards without a border. */
    public static UiModifier surfaceCard(UiModifier m, Long color, int defaults) {
        return AppWidgets.card(m, false, color == null ? 0L : color);
    }

    public static UiModifier outlinedCard(UiModifier m, boolean outlined, long borderColor) {
        return AppWidgets.card(m, outlined, borderColor);
    }

    public static int roundToInt(double value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    /** primaryButton with enabled and its flag left at their defaults (bits 8 and 16). */
    public static void PrimaryButton(String label, Callback0 onClick, UiModifier m, UiComposer composer, int changed, int defaults) {
        AppWidgets.primaryButton(label, onClick, m, true, false, composer, changed, 24);
    }

    public static void SecondaryButton(String label, Callback0 onClick, UiModifier m, boolean enabled, boolean flag, UiComposer composer, int changed, int defaults) {
        AppWidgets.secondaryButton(label, onClick, m, composer, changed, 0);
    }
}
