/* A shape under QuizUiComponents' name (CornerShape; radius 0 is the rectangle). */
package unnamed;

public class oi0 extends CornerShape {
    public oi0(float radius) {
        super(radius);
    }
}
