/* A two-axis alignment under QuizUiComponents' name (Alignment). */
package unnamed;

public class rh extends Alignment {
    public rh(float horizontal, float vertical) {
        super(horizontal, vertical);
    }
}
