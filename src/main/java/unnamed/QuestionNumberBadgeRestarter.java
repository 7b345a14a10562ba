/* QuestionNumberBadge's restarter: reruns it with its arguments. */
package unnamed;

/**
 * Keeps the badge's number, status, current-question flag and click callback, so the badge can be
 * redrawn with exactly these values.
 */
public final class QuestionNumberBadgeRestarter implements Callback2 {
    private final int number, changed;
    private final QuestionStatus status;
    private final boolean current;
    private final Callback0 onClick;

    public QuestionNumberBadgeRestarter(int number, QuestionStatus status, boolean current, Callback0 onClick, int changed) {
        this.number = number;
        this.status = status;
        this.current = current;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The first argument is the composer and the second is unused. changed | 1 passes the
        // caller's change bits through with bit 0 set to force the rerun.
        QuizUiComponents.QuestionNumberBadge(number, status, current, onClick, (Composer) composer, changed | 1);
        return UnitValue.INSTANCE;
    }
}
