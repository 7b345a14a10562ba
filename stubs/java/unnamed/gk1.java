/* The empty-slot sentinel's type under QuizUiComponents' name (EmptyMarker implements it). */
package unnamed;

public interface gk1 {
}
