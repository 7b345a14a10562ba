/* The row measure policy under another name (RowLayout.measurePolicy). */
package unnamed;

public class LayoutPolicies {
    public static LayoutPolicy create(Spacing arrangement, VerticalAlignment alignment, UiComposer composer, int changed) {
        return new RowPolicy(arrangement, alignment, false);
    }
}
