/* Text under QuizUiComponents' name (TextBlocks.show). */
package unnamed;

public final class wa2 {
    public static void b(String text, b41 modifier, long color, long fontSize, Weight fontWeight, Object fontFamily, long letterSpacing,
                         Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, qb2 style,
                         bf0 composer, int changed, int defaults) {
        TextBlocks.show(text, (UiModifier) modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow,
                softWrap, maxLines, minLines, style, composer, changed, defaults);
    }
}
