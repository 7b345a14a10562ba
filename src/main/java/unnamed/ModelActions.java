/* View model actions of the pass screen; tag 2 dismisses the checkout dialog (drops the pending purchase). */
package unnamed;

import com.fenlelio.app.AppViewModel;

public final class ModelActions implements Callback0 {
    public final AppViewModel viewModel;
    public final byte tag;

    public ModelActions(AppViewModel viewModel, byte tag) {
        this.viewModel = viewModel;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        if (tag == 2) {
            viewModel.setPendingCheckout(null);
        }
        return UnitValue.INSTANCE;
    }
}
