/* The row measure policy under ResultScreenKt's name (RowLayout.measurePolicy). */
package unnamed;

public class RowPolicies {
    public static RowPolicy rowPolicy(HorizontalArrangement arrangement, VerticalAlignment alignment, UiComposer composer, int changed) {
        return RowLayout.measurePolicy(arrangement, alignment, composer, changed);
    }
}
