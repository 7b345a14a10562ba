/*
 * Padding, clickable and vertical scroll under QuizUiComponents' names (Modifiers); the int last
 * arguments are Kotlin's default-argument masks.
 */
package unnamed;

public final class ce2 {
    public static b41 H(b41 m, float start, float top, float end, float bottom, int defaults) {
        return Modifiers.paddingEdges((UiModifier) m, start, top, end, bottom, defaults);
    }

    public static b41 E(b41 m, float horizontal, float vertical) {
        return Modifiers.paddingSymmetric((UiModifier) m, horizontal, vertical, 0);
    }

    public static b41 F(b41 m, float horizontal, float vertical, int defaults) {
        return Modifiers.paddingSymmetric((UiModifier) m, horizontal, vertical, defaults);
    }

    public static b41 D(b41 m, float all) {
        return Modifiers.paddingAll((UiModifier) m, all);
    }

    public static b41 r(b41 m, boolean enabled, String label, ud0 onClick, int defaults) {
        return Modifiers.clickableArea((UiModifier) m, enabled, label, onClick, defaults);
    }

    public static ScrollPosition I(bf0 composer) {
        return Modifiers.rememberScroll(composer);
    }

    public static b41 U(b41 m, ScrollPosition state) {
        return Modifiers.scrollable((UiModifier) m, state);
    }
}
