/*
 * Stand-in for one Compose modifier element (padding, size, fill, weight, background, border,
 * clip, clickable, scroll, insets, view lambda) chained after the modifier it was added to.
 */
package unnamed;

import java.util.List;

public class ModifierElement implements UiModifier {
    public static final int PADDING = 0, SIZE = 1, FILL = 2, WEIGHT = 3, BACKGROUND = 4, BORDER = 5, CLIP = 6,
            CLICK = 7, SCROLL = 8, INSETS = 9, VIEW = 10;

    public final UiModifier outer;
    public final int kind;
    /** Numbers in dp: padding start/top/end/bottom, size min width, max width, min height, max height (NaN unset), fill fraction, weight, border width. */
    public final float[] values;
    /** Colour (background, border), flags (fill: 1 width, 2 height; weight/click: 1 fill or enabled). */
    public final long color;
    public final int flags;
    /** Shape, click callback, scroll position or view lambda. */
    public final Object target;

    public ModifierElement(UiModifier outer, int kind, float[] values, long color, int flags, Object target) {
        this.outer = outer == null ? BaseModifier.INSTANCE : outer;
        this.kind = kind;
        this.values = values;
        this.color = color;
        this.flags = flags;
        this.target = target;
    }

    @Override
    public void collect(List<ModifierElement> into) {
        outer.collect(into);
        into.add(this);
    }
}
