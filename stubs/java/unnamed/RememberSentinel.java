/* Holder of the empty-slot sentinel (Composer.Empty). */
package unnamed;

public class RememberSentinel {
    public static final EmptyMarker EMPTY = new EmptyMarker();
}
