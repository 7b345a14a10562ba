/* The other plans' buy buttons stay enabled, so the click itself buys only while purchases are open and no error is shown. */
package unnamed;

import com.fenlelio.app.AppViewModel;

public final class GuardedBuyAction implements Callback0 {
    public final boolean purchasesOpen, hasError;
    public final AppViewModel viewModel;
    public final PassProduct product;
    public final Callback2 onPurchase;
    public final byte tag;

    public GuardedBuyAction(boolean purchasesOpen, boolean hasError, AppViewModel viewModel, PassProduct product, Callback2 onPurchase, byte tag) {
        this.purchasesOpen = purchasesOpen;
        this.hasError = hasError;
        this.viewModel = viewModel;
        this.product = product;
        this.onPurchase = onPurchase;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        if (purchasesOpen && !hasError) {
            viewModel.buy(product, onPurchase);
        }
        return UnitValue.INSTANCE;
    }
}
