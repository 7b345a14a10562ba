/* Compose's padding and scroll modifiers under ResultScreenKt's names (Modifiers). */
package unnamed;

public class LayoutModifiers {
    public static UiModifier padding(UiModifier m, float all) {
        return Modifiers.paddingAll(m, all);
    }

    /**
     * Ignores the defaults mask and keeps the passed values, whereas Compose's $default form puts
     * 0.dp in place of each masked argument.
     */
    public static UiModifier paddingEach(UiModifier m, float start, float top, float end, float bottom, int defaults) {
        return Modifiers.paddingEdges(m, start, top, end, bottom, defaults);
    }

    public static UiModifier paddingSymmetric(UiModifier m, float horizontal, float vertical) {
        return Modifiers.paddingSymmetric(m, horizontal, vertical, 0);
    }

    public static UiModifier paddingSymmetricDefaults(UiModifier m, float horizontal, float vertical, int defaults) {
        return Modifiers.paddingSymmetric(m, horizontal, vertical, defaults);
    }

    public static ScrollPosition rememberScrollState(UiComposer composer) {
        return Modifiers.rememberScroll(composer);
    }

    public static UiModifier verticalScroll(UiModifier m, ScrollPosition state) {
        return Modifiers.scrollable(m, state);
    }
}
