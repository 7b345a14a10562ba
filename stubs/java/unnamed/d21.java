/* A box measure policy under QuizUiComponents' name (BoxPolicy). */
package unnamed;

public class d21 extends BoxPolicy {
    public d21(Alignment alignment, boolean propagateMinConstraints) {
        super(null, alignment, propagateMinConstraints);
    }
}
