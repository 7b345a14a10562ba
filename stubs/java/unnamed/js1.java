/* rowMeasurePolicy under QuizUiComponents' name (RowLayout). */
package unnamed;

public final class js1 {
    public static ks1 a(nd arrangement, qh alignment, bf0 composer, int changed) {
        return new ks1(arrangement, alignment);
    }
}
