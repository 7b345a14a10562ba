/* A text style under PaymentScreen's name (TextStyleSpec). */
package unnamed;

public class TextLook extends TextStyleSpec {
    public TextLook(long color, long fontSize, Weight weight, Object family, long letterSpacing, int align, long lineHeight, int defaults) {
        super(color, fontSize, weight, family, letterSpacing, align, lineHeight, defaults);
    }

    public static TextLook copy(TextLook s, long color, long fontSize, Weight weight, Object family, long letterSpacing, long lineHeight, Object unused, int defaults) {
        // A zero colour here keeps the style's colour, while Compose's copy treats Color 0 as
        // transparent and only Unspecified as unset.
        TextStyleSpec c = TextStyleSpec.copy(s, color, fontSize, weight, family, letterSpacing, lineHeight, unused, defaults);
        return new TextLook(c.color, c.fontSize, c.weight, c.family, c.letterSpacing, c.align, c.lineHeight, 0);
    }
}
