/* Stand-in for AndroidX activity-compose's default layout params of the content view setContent adds. */
package unnamed;

import android.view.ViewGroup;

public final class Defaults {
    public static final ViewGroup.LayoutParams DEFAULT_LAYOUT_PARAMS = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
}
