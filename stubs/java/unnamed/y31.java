/* The empty modifier under QuizUiComponents' name (BaseModifier). */
package unnamed;

public class y31 extends BaseModifier {
    public static final y31 f = new y31();
}
