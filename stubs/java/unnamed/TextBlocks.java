/* Stand-in for Compose's Text (BasicText): a text leaf node; explicit colour and size win over the style's. */
package unnamed;

public class TextBlocks {
    public static UiNode text(String text, UiModifier modifier, long color, long fontSize, Weight weight, TextStyleSpec style, UiComposer composer) {
        UiNode node = UiNode.leaf(UiNode.TEXT, modifier);
        node.text = text;
        node.style = style == null ? new TextStyleSpec(0, 0, null, null, 0, 0, 0, 0) : style;
        if (fontSize != 0 || weight != null) {
            node.style = TextStyleSpec.copy(node.style, 0, fontSize, weight, null, 0, 0, null, 0);
        }
        node.color = color;
        node.locals = composer.currentLocals();
        return composer.emit(node);
    }

    public static void show(String text, UiModifier modifier, long color, long fontSize, Weight fontWeight, Object fontFamily, long letterSpacing,
                            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyleSpec style,
                            UiComposer composer, int changed, int defaults) {
        // Only maxLines is kept; fontFamily, letterSpacing, textAlign, lineHeight, overflow,
        // softWrap and minLines are ignored here, unlike Compose's Text.
        UiNode node = text(text, modifier, color, fontSize, fontWeight, style, composer);
        node.maxLines = maxLines;
    }
}
