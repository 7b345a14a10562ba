/*
 * Stand-in for AndroidX's hidden edge-to-edge marker on the decor view: holds the installer and runs it
 * again when the configuration changes in place (dark mode switched), so the bars follow.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class EdgeToEdgeMarkerView extends View {
    private final EdgeToEdgeInstaller installer;

    public EdgeToEdgeMarkerView(EdgeToEdgeInstaller installer, Context context) {
        super(context);
        this.installer = installer;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        installer.run();
    }
}
