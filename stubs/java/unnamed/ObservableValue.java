/* The state holder under the name QuizViewModel and LazyIntrinsicsDelegate use (MutableValue). */
package unnamed;

public class ObservableValue extends MutableValue {
    public ObservableValue(Object value) {
        super(value);
    }
}
