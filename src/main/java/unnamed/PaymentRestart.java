/* Reruns PaymentContent with its arguments and the caller's change bits (bit 0 forces the run). */
package unnamed;

import com.fenlelio.app.AppViewModel;

/**
 * Keeps the arguments PaymentContent was called with, so it can be rerun later with the same view
 * model and callbacks.
 */
public final class PaymentRestart implements Callback2 {
    public final AppViewModel viewModel;
    public final Callback0 onNavigate;
    public final Callback2 onPurchase;
    public final int changed;

    public PaymentRestart(AppViewModel viewModel, Callback0 onNavigate, Callback2 onPurchase, int changed) {
        this.viewModel = viewModel;
        this.onNavigate = onNavigate;
        this.onPurchase = onPurchase;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The composer arrives as the first argument, and the second is ignored. OR-ing in 1 keeps
        // the caller's change bits and sets bit 0, so changed 0b110 becomes 0b111.
        PaymentScreen.PaymentContent(viewModel, onNavigate, onPurchase, (UiComposer) composer, changed | 1);
        return UnitValue.INSTANCE;
    }
}
