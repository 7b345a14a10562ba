/* Stand-in for Compose's Alignment.Horizontal (start, centre, end). */
package unnamed;

public class HorizontalAlignment extends Alignment {
    public HorizontalAlignment(float bias) {
        super(bias, Float.NaN);
    }
}
