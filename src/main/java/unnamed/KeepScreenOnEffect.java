/* Keeps the screen on while the quiz is shown (tag 16): set on the host view, cleared when the effect is disposed. */
package unnamed;

import android.view.View;

public final class KeepScreenOnEffect implements Callback1 {
    private final View view;

    public KeepScreenOnEffect(View view, byte tag) {
        this.view = view;
    }

    @Override
    public Object invoke(Object scope) {
        view.setKeepScreenOn(true);
        return (Runnable) () -> view.setKeepScreenOn(false);
    }
}
