/*
 * Stand-in for AndroidX's edge-to-edge impl below API 28: lays the decor out behind the system bars,
 * colours them with the styles' scrims and picks light or dark bar icons; no display cutout mode yet.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public class EdgeToEdgeStrategy {
    public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View decorView, boolean statusBarIsDark, boolean navigationBarIsDark) {
        drawBehindBars(window, decorView);
        window.setStatusBarColor(statusBarStyle.getScrim(statusBarIsDark));
        window.setNavigationBarColor(navigationBarStyle.getScrim(navigationBarIsDark));
        setLightBars(window, decorView, !statusBarIsDark, !navigationBarIsDark);
    }

    /** WindowCompat.setDecorFitsSystemWindows(window, false) before API 30: the decor's layout flags. */
    void drawBehindBars(Window window, View decorView) {
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /** Dark icons on light bars, through the decor's system UI flags before API 30. */
    void setLightBars(Window window, View decorView, boolean lightStatusBar, boolean lightNavigationBar) {
        int flags = decorView.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        if (lightStatusBar) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (lightNavigationBar) flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        decorView.setSystemUiVisibility(flags);
    }

    /** Below API 28 a window has no display cutout mode to set. */
    public void configureWindow(Window window) {
    }
}
