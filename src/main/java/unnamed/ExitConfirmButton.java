/* The exit confirmation's confirm button: closes it, saves the session, then finishes. */
package unnamed;

public final class ExitConfirmButton implements je0 {
    private final QuizViewModel viewModel;
    private final ud0 onFinish;
    private final n61 shown;

    public ExitConfirmButton(QuizViewModel viewModel, ud0 onFinish, n61 shown) {
        this.viewModel = viewModel;
        this.onFinish = onFinish;
        this.shown = shown;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        q11.N("Save and exit", () -> {
            shown.setValue(false);
            CoroutinesKt.launch(Strings.scopeOf(viewModel), null, new ExitJob(viewModel, onFinish), 3);
            return UnitValue.INSTANCE;
        }, null, false, false, (bf0) composer, 0, 28);
        return UnitValue.INSTANCE;
    }
}
