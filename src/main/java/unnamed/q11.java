/* The app's background and buttons under QuizUiComponents' names (AppWidgets): R, S background, N primary, M secondary button. */
package unnamed;

public final class q11 {
    public static b41 R(b41 m, long color, CornerShape shape) {
        return AppWidgets.background((UiModifier) m, color, shape);
    }

    public static b41 S(long color, b41 m) {
        return R(m, color, rm2.w);
    }

    public static void N(String label, ud0 onClick, b41 m, boolean enabled, boolean flag, bf0 composer, int changed, int defaults) {
        AppWidgets.primaryButton(label, onClick, (UiModifier) m, enabled, flag, composer, changed, defaults);
    }

    public static void M(String label, ud0 onClick, b41 m, bf0 composer, int changed, int defaults) {
        AppWidgets.secondaryButton(label, onClick, (UiModifier) m, composer, changed, defaults);
    }
}
