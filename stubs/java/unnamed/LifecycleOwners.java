/*
 * Stand-in for AndroidX's ViewTreeLifecycleOwner.get: the lifecycle owner tagged on a view or on its
 * nearest ancestor that has one (here always the activity).
 */
package unnamed;

import android.view.View;

import com.fenlelio.app.R;

public final class LifecycleOwners {
    public static BaseActivity find(View view) {
        return findTag(view, R.id.view_tree_lifecycle_owner);
    }

    /** Walks from the view up through its parent views to the first owner tagged under the id. */
    static BaseActivity findTag(View view, int id) {
        for (Object at = view; at instanceof View; at = ((View) at).getParent()) {
            if (((View) at).getTag(id) instanceof BaseActivity owner) {
                return owner;
            }
        }
        return null;
    }
}
