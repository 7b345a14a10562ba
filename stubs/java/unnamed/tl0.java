/* The layout node factory's type under QuizUiComponents' name (NodeFactory). */
package unnamed;

public interface tl0 extends NodeFactory {
}
