/* A confirmation's dismiss button: tag 1 (submit) "Keep answering", tag 2 (exit) "Continue test"; both close it. */
package unnamed;

public final class ConfirmDismissButton implements je0 {
    private final n61 shown;
    private final byte tag;

    public ConfirmDismissButton(n61 shown, byte tag) {
        this.shown = shown;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        q11.M(tag == 1 ? "Keep answering" : "Continue test", () -> {
            shown.setValue(false);
            return UnitValue.INSTANCE;
        }, null, (bf0) composer, 0, 4);
        return UnitValue.INSTANCE;
    }
}
