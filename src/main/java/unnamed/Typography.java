/* The quiz screen's text styles (TypeScale's sizes and colours under Material's style names). */
package unnamed;

public final class Typography {
    public static final qb2 bodySmall = new qb2(Palette.textSecondary, Units.spInt(13), null, null, 0L, 0, Units.spInt(18), 0);
    public static final qb2 bodyMedium = new qb2(Palette.textPrimary, Units.spInt(14), Weight.medium, null, 0L, 0, Units.spInt(20), 0);
    public static final qb2 bodyLarge = new qb2(Palette.textPrimary, Units.spInt(16), null, null, 0L, 0, Units.spInt(24), 0);
    public static final qb2 titleSmall = new qb2(Palette.textPrimary, Units.spInt(15), Weight.semiBold, null, 0L, 0, Units.spInt(21), 0);
}
