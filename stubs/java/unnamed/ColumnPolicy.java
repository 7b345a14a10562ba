/* Stand-in for Compose's Column measure policy (LayoutPolicy of kind COLUMN). */
package unnamed;

public class ColumnPolicy extends LayoutPolicy {
    public ColumnPolicy(Spacing arrangement, Alignment alignment, boolean propagateMinConstraints) {
        super(COLUMN, arrangement, alignment, propagateMinConstraints);
    }
}
