/* A row measure policy under QuizUiComponents' name (RowPolicy). */
package unnamed;

public class ks1 extends RowPolicy {
    public ks1(Spacing arrangement, Alignment alignment) {
        super(arrangement, alignment, false);
    }
}
