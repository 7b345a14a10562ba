/* The composition locals map under QuizUiComponents' name (LocalValues implements it). */
package unnamed;

public interface ih1 {
}
