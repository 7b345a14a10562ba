/* The app's text styles. */
package unnamed;

/**
 * Every TextLook here takes colour, size in sp and weight first. intro and body differ only in
 * colour (muted against textPrimary), and both share 15 sp with a 21 sp seventh value.
 */
public final class TypeScale {
    public static final TextLook title = new TextLook(Palette.textPrimary, Units.spInt(26), Weight.strong, null, 0L, 0, 0L, 0);
    public static final TextLook heading = new TextLook(Palette.textPrimary, Units.spInt(18), Weight.semiBold, null, 0L, 0, 0L, 0);
    public static final TextLook intro = new TextLook(Palette.muted, Units.spInt(15), null, null, 0L, 0, Units.spInt(21), 0);
    public static final TextLook label = new TextLook(Palette.textPrimary, Units.spInt(14), Weight.semiBold, null, 0L, 0, 0L, 0);
    public static final TextLook small = new TextLook(Palette.muted, Units.spInt(13), null, null, 0L, 0, Units.spInt(18), 0);
    /** Links and badges: primary colour, medium weight. */
    public static final TextLook back = new TextLook(Palette.primary, Units.spInt(15), Weight.medium, null, 0L, 0, 0L, 0);
    /** Under the result screen's names. */
    public static final TextLook headline = heading;
    /**
     * headline, bodyStrong and caption are the same objects as heading, label and small, so
     * editing one of those three changes the result screen too.
     */
    public static final TextLook bodyStrong = label;
    public static final TextLook caption = small;
    public static final TextLook body = new TextLook(Palette.textPrimary, Units.spInt(15), null, null, 0L, 0, Units.spInt(21), 0);
    /**
     * overline is the only style with a fifth value set, Units.em(0.08), and at 12 sp it is the
     * smallest size here.
     */
    public static final TextLook overline = new TextLook(Palette.muted, Units.spInt(12), Weight.semiBold, null, Units.em(0.08), 0, 0L, 0);
    /**
     * button is the only style in Palette.onPrimary.
     */
    public static final TextLook button = new TextLook(Palette.onPrimary, Units.spInt(15), Weight.medium, null, 0L, 0, 0L, 0);
}
