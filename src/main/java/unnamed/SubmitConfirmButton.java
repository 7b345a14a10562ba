/* The submit confirmation's confirm button (tag 19): closes the confirmation and submits the section. */
package unnamed;

public final class SubmitConfirmButton implements je0 {
    private final QuizViewModel viewModel;
    private final n61 shown;

    public SubmitConfirmButton(QuizViewModel viewModel, n61 shown, byte tag) {
        this.viewModel = viewModel;
        this.shown = shown;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        q11.N("Submit", () -> {
            shown.setValue(false);
            viewModel.submitSection();
            return UnitValue.INSTANCE;
        }, null, false, false, (bf0) composer, 0, 28);
        return UnitValue.INSTANCE;
    }
}
