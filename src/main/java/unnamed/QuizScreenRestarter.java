/* QuizScreen's restarter: reruns it with its arguments (tags 0..2 mark the pass that stored it). */
package unnamed;

public final class QuizScreenRestarter implements je0 {
    private final QuizViewModel viewModel;
    private final ud0 onBack, onFinish;
    private final int changed;

    public QuizScreenRestarter(QuizViewModel viewModel, ud0 onBack, ud0 onFinish, int changed, byte tag) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onFinish = onFinish;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        QuizUiComponents.QuizScreen(viewModel, onBack, onFinish, (bf0) composer, changed | 1);
        return UnitValue.INSTANCE;
    }
}
