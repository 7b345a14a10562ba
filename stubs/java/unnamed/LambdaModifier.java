/* Stand-in for a Compose modifier built from a lambda: the lambda is applied to the rendered view. */
package unnamed;

public class LambdaModifier extends ModifierElement {
    public LambdaModifier(Callback1 function) {
        super(BaseModifier.INSTANCE, VIEW, null, 0L, 0, function);
    }
}
