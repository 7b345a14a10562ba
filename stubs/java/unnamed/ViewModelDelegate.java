/*
 * Stand-in for AndroidX's ViewModelLazy (by viewModels()): the activity's view model of one class,
 * taken from the store, or made by the factory with the creation extras, on the first getValue.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ViewModelDelegate {
    private final KClass<?> viewModelClass;
    private final Callback0 storeProducer;
    private final Callback0 factoryProducer;
    private final Callback0 extrasProducer;
    private ApplicationViewModel cached;

    public ViewModelDelegate(KClass<?> viewModelClass, Callback0 storeProducer, Callback0 factoryProducer, Callback0 extrasProducer) {
        this.viewModelClass = viewModelClass;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
        this.extrasProducer = extrasProducer;
    }

    @SuppressWarnings("unchecked")
    public ApplicationViewModel getValue() {
        if (cached == null) {
            Class<?> modelClass = JvmClassMappingKt.getJavaClass(viewModelClass);
            ViewModelStore store = (ViewModelStore) storeProducer.invoke();
            ApplicationViewModel model = store.get(modelClass.getName());
            if (model == null) {
                model = ((ViewModelStore.Factory) factoryProducer.invoke()).create(modelClass, (Map<String, Object>) extrasProducer.invoke());
                store.put(modelClass.getName(), model);
            }
            cached = model;
        }
        return cached;
    }
}
