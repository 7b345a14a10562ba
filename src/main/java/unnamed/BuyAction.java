/* A best-value buy button: puts the product up for checkout in the view model (tag 0: 3 months, 1: 6 months). */
package unnamed;

import com.fenlelio.app.AppViewModel;

public final class BuyAction implements Callback0 {
    public final AppViewModel viewModel;
    public final PassProduct product;
    public final Callback2 onPurchase;
    public final byte tag;

    public BuyAction(AppViewModel viewModel, PassProduct product, Callback2 onPurchase, byte tag) {
        this.viewModel = viewModel;
        this.product = product;
        this.onPurchase = onPurchase;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        viewModel.buy(product, onPurchase);
        return UnitValue.INSTANCE;
    }
}
