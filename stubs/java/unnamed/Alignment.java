/* Stand-in for Compose's Alignment: a bias per axis, -1 start/top, 0 centre, 1 end/bottom (NaN: axis not set). */
package unnamed;

public class Alignment {
    public final float horizontal, vertical;

    public Alignment(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    public static final Alignment topStart = new Alignment(-1, -1);
    public static final Alignment center = new Alignment(0, 0);
}
