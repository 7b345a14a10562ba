/* A confirmation's dismiss button: tag 1 (submit) "Keep answering", tag 2 (exit) "Continue test"; both close it. */
package unnamed;

public final class ConfirmDismissButton implements Callback2 {
    private final MutableValue shown;
    private final byte tag;

    public ConfirmDismissButton(MutableValue shown, byte tag) {
        this.shown = shown;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        AppWidgets.secondaryButton(tag == 1 ? "Keep answering" : "Continue test", () -> {
            shown.setValue(false);
            return UnitValue.INSTANCE;
        }, null, (Composer) composer, 0, 4);
        return UnitValue.INSTANCE;
    }
}
