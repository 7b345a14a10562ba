/* The font families under QuizUiComponents' names: a sans-serif, b serif. */
package unnamed;

public final class vb2 {
    public static final qb0 a = new qb0("sans-serif");
    public static final qb0 b = new qb0("serif");
}
