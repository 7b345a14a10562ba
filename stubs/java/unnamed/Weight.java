/* Stand-in for Compose's FontWeight (100..900). */
package unnamed;

public class Weight {
    public final int value;

    /**
     * Unlike Compose's FontWeight, which throws for a weight outside 1..1000, this accepts any
     * value.
     */
    public Weight(int value) {
        this.value = value;
    }

    public static final Weight normal = new Weight(400);
    public static final Weight medium = new Weight(500);
    public static final Weight semiBold = new Weight(600);
    public static final Weight strong = new Weight(700);
    public static final Weight extraBold = new Weight(800);
}
