/* The empty-slot sentinel under another holder name (RememberSentinel.EMPTY). */
package unnamed;

public class ComposerConstants {
    public static final EmptyMarker EMPTY = RememberSentinel.EMPTY;
}
