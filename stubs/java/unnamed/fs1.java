/* A rounded corner shape under QuizUiComponents' name (CornerShape). */
package unnamed;

public class fs1 extends oi0 {
    public fs1(float radius) {
        super(radius);
    }
}
