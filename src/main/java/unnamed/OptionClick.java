/* An option's click (tag 28): the option's key becomes the current question's answer, autosaved. */
package unnamed;

public final class OptionClick implements Callback0 {
    private final QuizViewModel viewModel;
    private final AnswerOption option;

    public OptionClick(QuizViewModel viewModel, AnswerOption option, byte tag) {
        this.viewModel = viewModel;
        this.option = option;
    }

    @Override
    public Object invoke() {
        viewModel.answers.put(viewModel.selectedIndex.getInt(), option.key);
        viewModel.scheduleAutoSave();
        return UnitValue.INSTANCE;
    }
}
