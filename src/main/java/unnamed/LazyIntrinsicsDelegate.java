/*
 * Answers intrinsic size queries by forwarding each one to whatever IntrinsicsProvider the held
 * observable value currently holds. The source is wrapped once at construction, and every query
 * rereads the value, so a replaced provider is used from the next query on.
 */
package unnamed;

public final class LazyIntrinsicsDelegate implements IntrinsicsProvider {
    public final ObservableValue lazyDelegate;

    public LazyIntrinsicsDelegate(IntrinsicsSource source) {
        this.lazyDelegate = States.of(source);
    }

    @Override
    public final int minIntrinsicWidth(MeasureContext context) {
        // The cast fails if the held value is not an IntrinsicsProvider.
        return ((IntrinsicsProvider) this.lazyDelegate.getValue()).minIntrinsicWidth(context);
    }

    @Override
    public final int maxIntrinsicWidth(MeasureContext context) {
        return ((IntrinsicsProvider) this.lazyDelegate.getValue()).maxIntrinsicWidth(context);
    }

    @Override
    public final int minIntrinsicHeight(MeasureContext context, MeasureDirection direction) {
        return ((IntrinsicsProvider) this.lazyDelegate.getValue()).minIntrinsicHeight(context, direction);
    }

    @Override
    public final int maxIntrinsicHeight(MeasureContext context, MeasureDirection direction) {
        return ((IntrinsicsProvider) this.lazyDelegate.getValue()).maxIntrinsicHeight(context, direction);
    }
}
