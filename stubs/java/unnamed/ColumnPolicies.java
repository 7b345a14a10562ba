/* The column measure policy under ResultScreenKt's name (ColumnLayout.measurePolicy). */
package unnamed;

public class ColumnPolicies {
    public static ColumnPolicy columnPolicy(VerticalArrangement arrangement, HorizontalAlignment alignment, UiComposer composer, int changed) {
        return ColumnLayout.measurePolicy(arrangement, alignment, composer, changed);
    }
}
