/* The checkout dialog's buttons: tag 0 confirms (starts the checkout), tag 1 cancels (drops the pending purchase). */
package unnamed;

import com.fenlelio.app.AppViewModel;

public final class DialogButtons implements Callback2 {
    public final AppViewModel viewModel;
    public final byte tag;

    public DialogButtons(AppViewModel viewModel, byte tag) {
        this.viewModel = viewModel;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Only tag 0 gets the confirm button; every other tag falls to Cancel.
        if (tag == 0) {
            // defaults 24 has bit 8 set, so primaryButton keeps the button enabled whatever is
            // passed; confirmPurchase returns at once if pendingPurchase is already null.
            AppWidgets.primaryButton("Pay now", () -> {
                viewModel.confirmPurchase();
                return UnitValue.INSTANCE;
            }, BaseModifier.INSTANCE, true, false, (UiComposer) composer, 0, 24);
        } else {
            // ModelActions tag 2 clears pendingPurchase, which closes the dialog and turns a later
            // confirmPurchase into a no-op.
            AppWidgets.secondaryButton("Cancel", new ModelActions(viewModel, (byte) 2), BaseModifier.INSTANCE, (UiComposer) composer, 0, 0);
        }
        return UnitValue.INSTANCE;
    }
}
