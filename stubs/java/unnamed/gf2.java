/* Colour equality under QuizUiComponents' name (Compose's Color.equals on ARGB longs). */
package unnamed;

public final class gf2 {
    public static boolean a(long first, long second) {
        return first == second;
    }
}
