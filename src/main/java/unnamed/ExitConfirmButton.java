/* The exit confirmation's confirm button: closes it, saves the session, then finishes. */
package unnamed;

public final class ExitConfirmButton implements Callback2 {
    private final QuizViewModel viewModel;
    private final Callback0 onFinish;
    private final MutableValue shown;

    public ExitConfirmButton(QuizViewModel viewModel, Callback0 onFinish, MutableValue shown) {
        this.viewModel = viewModel;
        this.onFinish = onFinish;
        this.shown = shown;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // defaults 28 has bit 8 set, so the false enabled argument is ignored and the button stays
        // clickable.
        AppWidgets.primaryButton("Save and exit", () -> {
            // The confirmation closes before the job starts; saving and calling onFinish are left
            // to ExitJob, launched on the view model's scope rather than the composable's.
            shown.setValue(false);
            CoroutinesKt.launch(Strings.scopeOf(viewModel), null, new ExitJob(viewModel, onFinish), 3);
            return UnitValue.INSTANCE;
        }, null, false, false, (Composer) composer, 0, 28);
        return UnitValue.INSTANCE;
    }
}
