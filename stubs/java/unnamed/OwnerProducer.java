/*
 * Stand-in for the lambdas that AndroidX's viewModels() hands ViewModelLazy, one class with a case
 * tag: 0 the activity's view-model factory, 1 its view-model store, 2 its creation extras.
 */
package unnamed;

public final class OwnerProducer implements Callback0 {
    private final BaseActivity activity;
    private final byte tag;

    public OwnerProducer(BaseActivity activity, byte tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        switch (tag) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
