/* The system-bars padding under ResultScreenKt's name (Modifiers.insets); status and navigation bar padding (an insets element naming its WindowInsets type). */
package unnamed;

import android.view.WindowInsets;

public class InsetsModifiers {
    public static UiModifier systemBarsPadding(UiModifier m) {
        return Modifiers.insets(m);
    }

    public static UiModifier statusBarsPadding(UiModifier m) {
        return new ModifierElement(m, ModifierElement.INSETS, null, 0L, WindowInsets.Type.statusBars(), null);
    }

    public static UiModifier navigationBarsPadding(UiModifier m) {
        return new ModifierElement(m, ModifierElement.INSETS, null, 0L, WindowInsets.Type.navigationBars(), null);
    }
}
