/*
 * Stand-in for Compose's TextStyle: colour (ARGB, 0 unset), font size and letter spacing and line
 * height (Units), weight and font family (its toString() names an Android font family).
 */
package unnamed;

public class TextStyleSpec {
    public final long color, fontSize, letterSpacing, lineHeight;
    public final Weight weight;
    public final Object family;
    public final int align;

    public TextStyleSpec(long color, long fontSize, Weight weight, Object family, long letterSpacing, int align, long lineHeight, int defaults) {
        this.color = color;
        this.fontSize = fontSize;
        this.weight = weight;
        this.family = family;
        this.letterSpacing = letterSpacing;
        this.align = align;
        this.lineHeight = lineHeight;
    }

    /** copy$default: the given values that are set (non-zero, non-null) replace the style's own. */
    public static TextStyleSpec copy(TextStyleSpec s, long color, long fontSize, Weight weight, Object family, long letterSpacing, long lineHeight, Object unused, int defaults) {
        return new TextStyleSpec(color != 0 ? color : s.color, fontSize != 0 ? fontSize : s.fontSize, weight != null ? weight : s.weight,
                family != null ? family : s.family, letterSpacing != 0 ? letterSpacing : s.letterSpacing, s.align, lineHeight != 0 ? lineHeight : s.lineHeight, 0);
    }
}
