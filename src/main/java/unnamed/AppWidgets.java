/* The app's widgets: surface background, cards, the notice box and the primary and secondary buttons. */
package unnamed;

public final class AppWidgets {
    public static UiModifier background(UiModifier m, long color, CornerShape shape) {
        return Modifiers.background(m, color, shape);
    }

    /** A rounded card; an outlined one sits on the surface inside a border of the given colour, the others on a tinted surface. */
    public static UiModifier card(UiModifier m, boolean outlined, long borderColor) {
        UiModifier card = Modifiers.background(Modifiers.clip(m, AppShapes.card), outlined ? Palette.surface : Palette.surfaceVariant, AppShapes.card);
        return outlined ? Modifiers.border(card, 1.5F, borderColor, AppShapes.card) : card;
    }

    /** A full-width tinted box with the message. */
    public static void notice(String message, UiComposer composer, int changed) {
        UiModifier box = Modifiers.paddingAll(background(FillModifiers.fillWidth(Modifiers.paddingEdges(BaseModifier.INSTANCE, 0, 14, 0, 0, 13)), Palette.primaryContainer, AppShapes.card), 14);
        TextBlocks.text(message, box, 0L, 0L, null, TypeScale.label, composer);
    }

    /** defaults bit 8 leaves enabled at true; the last flag is false at every call and changes nothing. */
    public static void primaryButton(String label, Callback0 onClick, UiModifier m, boolean enabled, boolean flag, UiComposer composer, int changed, int defaults) {
        Buttons.button(label, onClick, m, (defaults & 8) != 0 || enabled, Palette.primary, TypeScale.button, composer);
    }

    public static void secondaryButton(String label, Callback0 onClick, UiModifier m, UiComposer composer, int changed, int defaults) {
        Buttons.button(label, onClick, m, true, Palette.primaryContainer, TextLook.copy(TypeScale.button, Palette.primary, 0L, null, null, 0L, 0L, null, 0), composer);
    }
}
