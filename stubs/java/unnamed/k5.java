/* Status bar (H) and navigation bar (x) padding under QuizUiComponents' names (an insets element naming its WindowInsets type). */
package unnamed;

import android.view.WindowInsets;

public final class k5 {
    public static b41 H(b41 m) {
        return new ModifierElement((UiModifier) m, ModifierElement.INSETS, null, 0L, WindowInsets.Type.statusBars(), null);
    }

    public static b41 x(b41 m) {
        return new ModifierElement((UiModifier) m, ModifierElement.INSETS, null, 0L, WindowInsets.Type.navigationBars(), null);
    }
}
