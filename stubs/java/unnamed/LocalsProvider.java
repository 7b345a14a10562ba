/* Stand-in for Compose's CompositionLocalProvider. */
package unnamed;

public class LocalsProvider {
    /**
     * Ignores the changed mask and always passes 0 on to provide.
     */
    public static void provide(ProvidedValue value, Callback2 content, UiComposer composer, int changed) {
        composer.provide(new ProvidedValue[]{value}, content, 0);
    }
}
