/* Stand-in for Compose's Row measure policy (LayoutPolicy of kind ROW). */
package unnamed;

public class RowPolicy extends LayoutPolicy {
    public RowPolicy(Spacing arrangement, Alignment alignment, boolean propagateMinConstraints) {
        super(ROW, arrangement, alignment, propagateMinConstraints);
    }
}
