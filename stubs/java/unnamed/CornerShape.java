/* Stand-in for Compose's RoundedCornerShape (radius 0 is the rectangle shape). */
package unnamed;

public class CornerShape {
    public final float radius;

    public CornerShape(float radius) {
        this.radius = radius;
    }
}
