/* mutableStateOf and Kotlin's number-to-string under QuizUiComponents' names (States.of, NumberFormats.format). */
package unnamed;

public final class dy1 {
    public static ObservableValue l(Object value) {
        return States.of(value);
    }

    public static String v(double value) {
        return NumberFormats.format(value);
    }
}
