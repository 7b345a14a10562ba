/* Compose's sp and em text units under ResultScreenKt's names (Units). */
package unnamed;

public class TextUnits {
    public static long sp(int value) {
        return Units.spInt(value);
    }

    public static long em(double value) {
        return Units.em(value);
    }
}
