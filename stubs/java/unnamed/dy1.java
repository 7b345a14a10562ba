/* mutableStateOf and Kotlin's number-to-string under QuizUiComponents' names (States.of; whole numbers without ".0"). */
package unnamed;

public final class dy1 {
    public static ObservableValue l(Object value) {
        return States.of(value);
    }

    public static String v(double value) {
        return value == Math.rint(value) && !Double.isInfinite(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
