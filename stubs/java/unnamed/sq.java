/* The current compound key hash under QuizUiComponents' name (ComposerKeys.keyHash). */
package unnamed;

public final class sq {
    public static long B(bf0 composer) {
        return ComposerKeys.keyHash(composer);
    }
}
