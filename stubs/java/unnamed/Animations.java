/*
 * Stand-in for AndroidX's WindowInsetsAnimationCompat dispatch: the end of an animation goes to the
 * callback set on a view and then to each view below it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

public final class Animations {
    public interface EndCallback {
        void onEnd(AnimationHost host);
    }

    private static final Map<View, EndCallback> callbacks = new WeakHashMap<>();

    public static void setCallback(View view, EndCallback callback) {
        callbacks.put(view, callback);
    }

    public static void dispatchOnEnd(AnimationHost host, View view) {
        EndCallback callback = callbacks.get(view);
        if (callback != null) {
            callback.onEnd(host);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchOnEnd(host, group.getChildAt(i));
            }
        }
    }
}
