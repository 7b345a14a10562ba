/* System bar insets padding under QuizUiComponents' names: H the status bar, x the navigation bar (Modifiers.insets). */
package unnamed;

public final class k5 {
    public static b41 H(b41 m) {
        return Modifiers.insets((UiModifier) m);
    }

    public static b41 x(b41 m) {
        return Modifiers.insets((UiModifier) m);
    }
}
