/* A node setter under QuizUiComponents' name (NodeSetter). */
package unnamed;

public interface bp extends NodeSetter {
}
