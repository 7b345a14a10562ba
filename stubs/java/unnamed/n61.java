/* A writable state under QuizUiComponents' name (MutableValue implements it). */
package unnamed;

public interface n61 extends sf1 {
    void setValue(Object value);
}
