/* Stand-in for Compose's Alignment.Vertical (top, centre, bottom). */
package unnamed;

public class VerticalAlignment extends Alignment {
    public VerticalAlignment(float bias) {
        super(Float.NaN, bias);
    }
}
