/* A text style under QuizUiComponents' name (TextStyleSpec); a is copy$default. */
package unnamed;

public class qb2 extends TextStyleSpec {
    public qb2(long color, long fontSize, Weight weight, Object family, long letterSpacing, int align, long lineHeight, int defaults) {
        super(color, fontSize, weight, family, letterSpacing, align, lineHeight, defaults);
    }

    public static qb2 a(qb2 s, long color, long fontSize, Weight weight, Object family, long letterSpacing, long lineHeight, Object unused, int defaults) {
        TextStyleSpec c = TextStyleSpec.copy(s, color, fontSize, weight, family, letterSpacing, lineHeight, unused, defaults);
        return new qb2(c.color, c.fontSize, c.weight, c.family, c.letterSpacing, c.align, c.lineHeight, 0);
    }
}
