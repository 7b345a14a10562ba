/*
 * Stand-in for the lambda class behind AndroidX's SystemBarStyle.auto default; case 11 tells from
 * Resources whether the system is in dark (night) mode.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class ScrimProvider implements Callback1 {
    private final byte tag;

    public ScrimProvider(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke(Object resources) {
        switch (tag) {
            case 11:
                int nightMode = ((Resources) resources).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                return nightMode == Configuration.UI_MODE_NIGHT_YES;
            default:
                throw new IllegalStateException("ScrimProvider case " + tag);
        }
    }
}
