/* columnMeasurePolicy under QuizUiComponents' name (ColumnLayout). */
package unnamed;

public final class uo {
    public static wo a(od arrangement, ph alignment, bf0 composer, int changed) {
        return new wo(arrangement, alignment);
    }
}
