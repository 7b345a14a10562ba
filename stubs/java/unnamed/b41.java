/* The modifier under QuizUiComponents' name (UiModifier extends it). */
package unnamed;

public interface b41 {
}
