/*
 * The quiz screen's question actions: 1 marks the current question for review or unmarks it,
 * 2 clears its answer, 3 and 4 move to the previous and next question. Changes are autosaved.
 */
package unnamed;

public final class QuestionAction implements Callback0 {
    private final QuizViewModel viewModel;
    private final byte tag;

    public QuestionAction(QuizViewModel viewModel, byte tag) {
        this.viewModel = viewModel;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        int index = viewModel.selectedIndex.getInt();
        if (tag == 1) {
            if (!viewModel.markedForReview.remove(Integer.valueOf(index))) {
                viewModel.markedForReview.add(index);
            }
            viewModel.scheduleAutoSave();
        } else if (tag == 2) {
            viewModel.answers.remove(index);
            viewModel.scheduleAutoSave();
        } else {
            viewModel.selectQuestion(tag == 3 ? index - 1 : index + 1);
        }
        return UnitValue.INSTANCE;
    }
}
