/* Stand-in for Compose's rowMeasurePolicy. */
package unnamed;

public class RowLayout {
    /**
     * The policy is built anew on every call, with composer and changed ignored, where Compose
     * remembers it across recompositions.
     */
    public static RowPolicy measurePolicy(HorizontalArrangement arrangement, VerticalAlignment alignment, UiComposer composer, int changed) {
        return new RowPolicy(arrangement, alignment, false);
    }
}
