/* A vertical alignment under QuizUiComponents' name (VerticalAlignment). */
package unnamed;

public class qh extends VerticalAlignment {
    public qh(float bias) {
        super(bias);
    }
}
