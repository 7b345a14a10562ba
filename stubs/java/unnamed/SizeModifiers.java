/* Stand-in for Compose's size and fill modifiers (sizeIn, size, fillMaxWidth/Height/Size). */
package unnamed;

public class SizeModifiers {
    public static UiModifier sizeIn(UiModifier m, float minWidth, float minHeight, float maxWidth, float maxHeight, int defaults) {
        float nan = Float.NaN;
        return new ModifierElement(m, ModifierElement.SIZE, new float[]{minWidth, (defaults & 4) != 0 ? nan : maxWidth, minHeight, (defaults & 8) != 0 ? nan : maxHeight}, 0L, 0, null);
    }

    public static UiModifier size(UiModifier m, float width, float height) {
        return new ModifierElement(m, ModifierElement.SIZE, new float[]{width, width, height, height}, 0L, 0, null);
    }

    public static final FillModifier fillMaxSizeModifier = FillModifiers.fillAll;
    public static final FillModifier fillHeightModifier = new FillModifier(BaseModifier.INSTANCE, 1.0F, false, true);

    public static UiModifier size(UiModifier m, float size) {
        return size(m, size, size);
    }

    public static UiModifier height(UiModifier m, float height) {
        return new ModifierElement(m, ModifierElement.SIZE, new float[]{Float.NaN, Float.NaN, height, height}, 0L, 0, null);
    }

    public static UiModifier fillMaxWidth(UiModifier m, float fraction) {
        return fill(m, fraction, true, false);
    }

    public static UiModifier fill(UiModifier m, float fraction, boolean width, boolean height) {
        return new FillModifier(m, fraction, width, height);
    }

    /**
     * The chain starts from BaseModifier.INSTANCE here, unlike Compose's Modifier.width, which
     * chains onto the modifier it is called on.
     */
    public static UiModifier width(float width) {
        return sizeIn(BaseModifier.INSTANCE, width, Float.NaN, width, Float.NaN, 0);
    }
}
