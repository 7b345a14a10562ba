/* A horizontal alignment under QuizUiComponents' name (HorizontalAlignment). */
package unnamed;

public class ph extends HorizontalAlignment {
    public ph(float bias) {
        super(bias);
    }
}
