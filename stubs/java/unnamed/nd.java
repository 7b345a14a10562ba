/* A horizontal arrangement under QuizUiComponents' name (HorizontalArrangement). */
package unnamed;

public interface nd extends HorizontalArrangement {
}
