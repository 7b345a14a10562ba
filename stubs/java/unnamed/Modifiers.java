/*
 * Stand-in for Compose's padding, background, border, clip, clickable, scroll and insets modifier
 * functions (the last argument of the $default forms is Kotlin's default-argument mask).
 */
package unnamed;

public class Modifiers {
    public static UiModifier padding(UiModifier m, float start, float top, float end, float bottom) {
        return new ModifierElement(m, ModifierElement.PADDING, new float[]{start, top, end, bottom}, 0L, 0, null);
    }

    public static UiModifier paddingAll(UiModifier m, float all) {
        return padding(m, all, all, all, all);
    }

    public static UiModifier paddingSymmetric(UiModifier m, float horizontal, float vertical, int defaults) {
        return padding(m, horizontal, vertical, horizontal, vertical);
    }

    public static UiModifier paddingEdges(UiModifier m, float start, float top, float end, float bottom, int defaults) {
        return padding(m, start, top, end, bottom);
    }

    public static UiModifier background(UiModifier m, long color, CornerShape shape) {
        return new ModifierElement(m, ModifierElement.BACKGROUND, null, color, 0, shape);
    }

    public static UiModifier border(UiModifier m, float width, long color, CornerShape shape) {
        return new ModifierElement(m, ModifierElement.BORDER, new float[]{width}, color, 0, shape);
    }

    public static UiModifier clip(UiModifier m, CornerShape shape) {
        return new ModifierElement(m, ModifierElement.CLIP, null, 0L, 0, shape);
    }

    public static UiModifier clickable(UiModifier m, boolean enabled, Callback0 onClick) {
        return new ModifierElement(m, ModifierElement.CLICK, null, 0L, enabled ? 1 : 0, onClick);
    }

    /** clickable$default(modifier, enabled, onClickLabel, onClick, mask): bit 0 of the mask leaves enabled at its default, true. */
    public static UiModifier clickableArea(UiModifier m, boolean enabled, String label, Callback0 onClick, int defaults) {
        return clickable(m, (defaults & 1) != 0 || enabled, onClick);
    }

    public static ScrollPosition rememberScroll(UiComposer composer) {
        Object state = composer.rememberedValue();
        if (state == RememberSentinel.EMPTY) {
            state = new ScrollPosition();
            composer.remember(state);
        }
        return (ScrollPosition) state;
    }

    /** Vertical scrolling: what follows in the chain applies to the scrolled content. */
    public static UiModifier scrollable(UiModifier m, ScrollPosition state) {
        return new ModifierElement(m, ModifierElement.SCROLL, null, 0L, 0, state);
    }

    /** Padding for the system bars (safe drawing insets); flags of an INSETS element may name other WindowInsets types. */
    public static UiModifier insets(UiModifier m) {
        return new ModifierElement(m, ModifierElement.INSETS, null, 0L, 0, null);
    }

    /** The checkout dialog's icon slot: a rupee glyph in the primary colour. */
    public static final Callback2 dialogIcon = (composer, changed) -> {
        TextBlocks.text("\u20b9", null, Palette.primary, Units.spInt(24), null, TypeScale.title, (UiComposer) composer);
        return UnitValue.INSTANCE;
    };
}
