/* Stand-in for Compose's Arrangement object (Top, Start, Center, SpaceBetween...). */
package unnamed;

public class Arrangements {
    public static final class Fixed implements VerticalArrangement, HorizontalArrangement {
        final int gravity;

        Fixed(int gravity) {
            this.gravity = gravity;
        }

        @Override
        public float gap() {
            return 0;
        }

        @Override
        public int gravity() {
            return gravity;
        }
    }

    public static final Fixed top = new Fixed(-1);
    /**
     * start reuses top; Compose's Start and Top are separate objects.
     */
    public static final Fixed start = top;
    public static final Fixed center = new Fixed(0);
    public static final Fixed spaceBetween = new Fixed(2);
}
