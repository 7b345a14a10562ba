/* Stand-in for Compose's DrawChildContainer: a view group that holds views drawn by their layers. */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public class BaseLayout extends ViewGroup {
    public BaseLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
