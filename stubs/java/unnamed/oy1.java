/* Text units (sp) under QuizUiComponents' names (Units). */
package unnamed;

public final class oy1 {
    public static long f(double value) {
        return Units.spDouble(value);
    }

    public static long g(int value) {
        return Units.spInt(value);
    }
}
