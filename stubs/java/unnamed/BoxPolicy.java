/* Stand-in for Compose's Box measure policy (LayoutPolicy of kind BOX). */
package unnamed;

public class BoxPolicy extends LayoutPolicy {
    public BoxPolicy(Spacing arrangement, Alignment alignment, boolean propagateMinConstraints) {
        super(BOX, arrangement, alignment, propagateMinConstraints);
    }
}
