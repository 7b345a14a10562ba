/* Composable bodies of the pass screen; case 18 is the checkout dialog's title: the pass and the order's amount. */
package unnamed;

/**
 * Only tag 18 draws anything: it reads first as the CheckoutOrder and second as the PassProduct.
 * Any other tag emits nothing and returns Unit.
 */
public final class ScreenLambdas implements Callback2 {
    public final Object first, second;
    public final byte tag;

    public ScreenLambdas(Object first, Object second, byte tag) {
        this.first = first;
        this.second = second;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (tag == 18) {
            CheckoutOrder order = (CheckoutOrder) first;
            PassProduct product = (PassProduct) second;
            UiComposer ui = (UiComposer) composer;
            TextBlocks.text(product.name, null, 0L, 0L, null, TypeScale.heading, ui);
            // The amount line goes under the pass name with 6 of top padding. formatRupees turns
            // order.amount into the text that follows "Amount: ".
            TextBlocks.text(StringJoin.join("Amount: ", PaymentScreen.formatRupees(order.amount)), Modifiers.paddingEdges(BaseModifier.INSTANCE, 0, 6, 0, 0, 13), 0L, 0L, null, TypeScale.label, ui);
        }
        return UnitValue.INSTANCE;
    }
}
