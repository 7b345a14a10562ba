/* Stand-in for Compose's currentCompositeKeyHash. */
package unnamed;

public class ComposerKeys {
    public static long keyHash(UiComposer composer) {
        return composer.keyHash;
    }
}
