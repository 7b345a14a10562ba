/* A vertical arrangement under QuizUiComponents' name (VerticalArrangement). */
package unnamed;

public interface od extends VerticalArrangement {
}
