/* The arrangements under QuizUiComponents' names: e space between (a row's), f top (a column's) (Arrangements). */
package unnamed;

public final class j2 {
    public static final nd e = Arrangements.spaceBetween;
    public static final od f = Arrangements.top;
}
