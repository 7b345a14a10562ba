/* A readable state under QuizUiComponents' name (MutableValue implements it through n61). */
package unnamed;

public interface sf1 {
    Object getValue();
}
