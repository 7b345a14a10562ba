/* Stand-in for AndroidX's ViewTreeViewModelStoreOwner.get: the view-model store owner up the view tree. */
package unnamed;

import android.view.View;

import com.fenlelio.app.R;

public final class ViewModelStoreOwners {
    public static BaseActivity find(View view) {
        return LifecycleOwners.findTag(view, R.id.view_tree_view_model_store_owner);
    }
}
