/* RoundedCornerShape(dp) under QuizUiComponents' name. */
package unnamed;

public final class gs1 {
    public static fs1 a(float radius) {
        return new fs1(radius);
    }
}
