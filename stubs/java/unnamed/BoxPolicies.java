/* Stand-in for Compose's maybeCachedBoxMeasurePolicy. */
package unnamed;

public class BoxPolicies {
    public static BoxPolicy create(Alignment alignment, boolean propagateMinConstraints) {
        // A new policy each call; Compose caches them.
        return new BoxPolicy(null, alignment, propagateMinConstraints);
    }
}
