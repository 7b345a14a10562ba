/* A column measure policy under QuizUiComponents' name (ColumnPolicy). */
package unnamed;

public class wo extends ColumnPolicy {
    public wo(Spacing arrangement, Alignment alignment) {
        super(arrangement, alignment, false);
    }
}
