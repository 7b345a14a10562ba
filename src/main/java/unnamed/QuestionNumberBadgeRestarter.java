/* QuestionNumberBadge's restarter: reruns it with its arguments. */
package unnamed;

public final class QuestionNumberBadgeRestarter implements je0 {
    private final int number, changed;
    private final QuestionStatus status;
    private final boolean current;
    private final ud0 onClick;

    public QuestionNumberBadgeRestarter(int number, QuestionStatus status, boolean current, ud0 onClick, int changed) {
        this.number = number;
        this.status = status;
        this.current = current;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        QuizUiComponents.QuestionNumberBadge(number, status, current, onClick, (bf0) composer, changed | 1);
        return UnitValue.INSTANCE;
    }
}
