/* The submit confirmation's confirm button (tag 19): closes the confirmation and submits the section. */
package unnamed;

public final class SubmitConfirmButton implements Callback2 {
    /**
     * The quiz whose current section this button submits.
     */
    private final QuizViewModel viewModel;
    private final MutableValue shown;

    public SubmitConfirmButton(QuizViewModel viewModel, MutableValue shown, byte tag) {
        this.viewModel = viewModel;
        this.shown = shown;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        AppWidgets.primaryButton("Submit", () -> {
            // The confirmation's shown flag is cleared before submitSection runs, so the same
            // click that submits also closes the dialog.
            shown.setValue(false);
            viewModel.submitSection();
            return UnitValue.INSTANCE;
        }, null, false, false, (Composer) composer, 0, 28);
        return UnitValue.INSTANCE;
    }
}
