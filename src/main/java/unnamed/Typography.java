/* The quiz screen's text styles (TypeScale's sizes and colours under Material's style names). */
package unnamed;

/**
 * These follow TypeScale's argument order, but as TextStyleSpec. Every style here sets the seventh
 * value (18, 20, 24 and 21 sp). bodySmall uses textSecondary where TypeScale.small uses muted.
 */
public final class Typography {
    public static final TextStyleSpec bodySmall = new TextStyleSpec(Palette.textSecondary, Units.spInt(13), null, null, 0L, 0, Units.spInt(18), 0);
    public static final TextStyleSpec bodyMedium = new TextStyleSpec(Palette.textPrimary, Units.spInt(14), Weight.medium, null, 0L, 0, Units.spInt(20), 0);
    public static final TextStyleSpec bodyLarge = new TextStyleSpec(Palette.textPrimary, Units.spInt(16), null, null, 0L, 0, Units.spInt(24), 0);
    public static final TextStyleSpec titleSmall = new TextStyleSpec(Palette.textPrimary, Units.spInt(15), Weight.semiBold, null, 0L, 0, Units.spInt(21), 0);
}
