/* The empty-slot sentinel under QuizUiComponents' name (RememberSentinel.EMPTY). */
package unnamed;

public final class wr {
    public static final gk1 a = RememberSentinel.EMPTY;
}
