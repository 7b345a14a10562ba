/* The Android locals under QuizUiComponents' name: f is the host view (AndroidLocals.view). */
package unnamed;

public final class l5 {
    public static final LocalProvider f = AndroidLocals.view;
}
