/* The system-bars padding under ResultScreenKt's name (Modifiers.insets). */
package unnamed;

public class InsetsModifiers {
    public static UiModifier systemBarsPadding(UiModifier m) {
        return Modifiers.insets(m);
    }
}
