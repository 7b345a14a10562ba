/*
 * Stand-in for AndroidX's edge-to-edge impl for API 29: an auto bar style leaves contrast to the system,
 * so the bars turn transparent and the system's contrast scrim is kept for the navigation bar only.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

public class EdgeToEdgeStrategy29 extends EdgeToEdgeStrategy28 {
    @Override
    public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View decorView, boolean statusBarIsDark, boolean navigationBarIsDark) {
        drawBehindBars(window, decorView);
        clearBarColors(window);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(true);
        setLightBars(window, decorView, !statusBarIsDark, !navigationBarIsDark);
    }

    void clearBarColors(Window window) {
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
