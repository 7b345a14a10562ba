/* Stand-in for AndroidX's ViewTreeSavedStateRegistryOwner.get: the saved-state owner up the view tree. */
package unnamed;

import android.view.View;

import com.fenlelio.app.R;

public final class SavedStateRegistryOwnerHelper {
    public static BaseActivity find(View view) {
        return LifecycleOwners.findTag(view, R.id.view_tree_saved_state_registry_owner);
    }
}
