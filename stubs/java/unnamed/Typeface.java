/* Stand-in for Compose's FontFamily: names an Android font family (toString), as TextStyleSpec's family is read. */
package unnamed;

public class Typeface {
    public static final Typeface sansSerif = new Typeface("sans-serif");
    public static final Typeface serif = new Typeface("serif");
    public final String family;

    public Typeface(String family) {
        this.family = family;
    }

    @Override
    public String toString() {
        return family;
    }
}
