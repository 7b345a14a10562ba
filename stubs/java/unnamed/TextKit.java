/* Compose's Text under ResultScreenKt's name (TextBlocks.show). */
package unnamed;

public class TextKit {
    /**
     * Unlike Compose's Text, takes no fontStyle, textDecoration or onTextLayout parameter.
     */
    public static void text(String text, UiModifier modifier, long color, long fontSize, Weight fontWeight, Object fontFamily, long letterSpacing,
                            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyleSpec style,
                            UiComposer composer, int changed, int defaults) {
        TextBlocks.show(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
                style, composer, changed, defaults);
    }
}
