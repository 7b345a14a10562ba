/* Stand-in for the progress indicator row's arrangements: a gap beside the shown background, none without it. */
package unnamed;

public class Spacings {
    public static final Spacing primary = new SpacedArrangement(8.0F, new SpacingAlign((byte) 0));
    public static final Spacing secondary = Arrangements.start;
}
