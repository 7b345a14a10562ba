/*
 * Stand-in for Compose's ComposableLambdaImpl: holds a composable block under its key; invoking it
 * runs the block with the composer and change bits (and a layout scope for three-argument blocks).
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public class ComposableContent implements Callback2, TriCallable {
    public final int key;
    public final boolean tracked;
    public Object block;

    public ComposableContent(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    public void update(Object block) {
        this.block = block;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invoke(Object composer, Object changed) {
        return ((Function2<Object, Object, Object>) block).invoke(composer, changed);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return block instanceof Function3 ? ((Function3<Object, Object, Object, Object>) block).invoke(scope, composer, changed)
                : invoke(composer, changed);
    }
}
