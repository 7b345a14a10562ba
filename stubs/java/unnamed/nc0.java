/* A font weight under QuizUiComponents' name (Weight): l semi-bold, m bold. */
package unnamed;

public class nc0 extends Weight {
    public static final nc0 l = new nc0(Weight.semiBold.value);
    public static final nc0 m = new nc0(Weight.strong.value);

    public nc0(int value) {
        super(value);
    }
}
