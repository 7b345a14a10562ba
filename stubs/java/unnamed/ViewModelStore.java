/*
 * Stand-in for AndroidX's ViewModelStore (with ViewModelProvider.Factory): one activity's view models
 * by key, all cleared together when the activity is finally destroyed.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ViewModelStore {
    /** Makes the view model of a class that the store does not hold yet. */
    public interface Factory {
        ApplicationViewModel create(Class<?> modelClass, Map<String, Object> extras);
    }

    private final HashMap<String, ApplicationViewModel> models = new HashMap<>();

    public ApplicationViewModel get(String key) {
        return models.get(key);
    }

    public void put(String key, ApplicationViewModel model) {
        models.put(key, model);
    }

    public void clear() {
        for (ApplicationViewModel model : models.values()) {
            model.clear();
        }
        models.clear();
    }
}
