/* QuizScreen's restarter: reruns it with its arguments (tags 0..2 mark the pass that stored it). */
package unnamed;

public final class QuizScreenRestarter implements Callback2 {
    private final QuizViewModel viewModel;
    private final Callback0 onBack, onFinish;
    private final int changed;

    public QuizScreenRestarter(QuizViewModel viewModel, Callback0 onBack, Callback0 onFinish, int changed, byte tag) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onFinish = onFinish;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        QuizUiComponents.QuizScreen(viewModel, onBack, onFinish, (Composer) composer, changed | 1);
        return UnitValue.INSTANCE;
    }
}
