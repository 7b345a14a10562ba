/* The layout weight modifier under QuizUiComponents' name (WeightModifier). */
package unnamed;

public class ls0 extends WeightModifier {
    public ls0(float weight, boolean fill) {
        super(weight, fill);
    }
}
