/* The node's key-hash applier under QuizUiComponents' name (NodeSetter, as LayoutConstants.keyHashApplier). */
package unnamed;

public interface r0 extends NodeSetter {
}
