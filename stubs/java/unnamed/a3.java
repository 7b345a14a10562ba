/*
 * The node setters and alignments under QuizUiComponents' names (LayoutConstants, Alignment), and
 * j: Compose's BoxScope.align, which places one child of a box at the given corner.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public final class a3 {
    public static final bp A = LayoutConstants.setModifier::set;
    public static final bp B = LayoutConstants.setLocals::set;
    public static final bp C = LayoutConstants.setMeasurePolicy::set;
    public static final bp D = LayoutConstants.setKeyHash::set;
    public static final r0 E = LayoutConstants.keyHashApplier::set;
    public static final Alignment k = Alignment.center;
    public static final Alignment n = new Alignment(1, -1);
    public static final VerticalAlignment p = new VerticalAlignment(-1);
    public static final VerticalAlignment q = new VerticalAlignment(0);
    public static final HorizontalAlignment r = new HorizontalAlignment(-1);

    /**
     * Only the sign of each bias counts here, so a bias of 0.5 lands at the end edge, unlike
     * Compose, which places it three quarters of the way across the free space.
     */
    public static UiModifier j(UiModifier modifier, Alignment alignment) {
        return new ModifierElement(modifier, ModifierElement.VIEW, null, 0L, 0, (Callback1) view -> {
            ((FrameLayout.LayoutParams) ((View) view).getLayoutParams()).gravity =
                    (alignment.horizontal < 0 ? Gravity.START : alignment.horizontal > 0 ? Gravity.END : Gravity.CENTER_HORIZONTAL)
                    | (alignment.vertical < 0 ? Gravity.TOP : alignment.vertical > 0 ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL);
            return UnitValue.INSTANCE;
        });
    }
}
