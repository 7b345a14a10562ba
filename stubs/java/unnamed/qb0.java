/* A font family under QuizUiComponents' name (Typeface). */
package unnamed;

public class qb0 extends Typeface {
    public qb0(String family) {
        super(family);
    }
}
