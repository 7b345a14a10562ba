/* Stand-in for Compose's rememberComposableLambda: one holder per key and position, its block refreshed each pass. */
package unnamed;

public class Lambdas {
    public static ComposableContent composable(int key, Object block, UiComposer composer) {
        composer.openGroup(key);
        Object holder = composer.rememberedValue();
        if (holder == RememberSentinel.EMPTY) {
            holder = new ComposableContent(key, true, block);
            composer.remember(holder);
        } else {
            ((ComposableContent) holder).update(block);
        }
        composer.closeGroup();
        return (ComposableContent) holder;
    }
}
