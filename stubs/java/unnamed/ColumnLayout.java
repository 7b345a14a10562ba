/* Stand-in for Compose's columnMeasurePolicy. */
package unnamed;

public class ColumnLayout {
    public static ColumnPolicy measurePolicy(VerticalArrangement arrangement, HorizontalAlignment alignment, UiComposer composer, int changed) {
        // Composer unused: nothing is remembered, unlike Compose's columnMeasurePolicy.
        return new ColumnPolicy(arrangement, alignment, false);
    }
}
