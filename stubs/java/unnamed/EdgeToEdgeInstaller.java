/*
 * Stand-in for the body of AndroidX's enableEdgeToEdge: sets the strategy up on the activity's window
 * with both bar styles, reading dark mode from the decor view's resources on each run.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

public final class EdgeToEdgeInstaller implements Runnable {
    private final EdgeToEdgeStrategy strategy;
    private final SystemBarStyle statusBarStyle;
    private final SystemBarStyle navigationBarStyle;
    private final Activity activity;
    private final View decorView;

    public EdgeToEdgeInstaller(EdgeToEdgeStrategy strategy, SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Activity activity, View decorView) {
        this.strategy = strategy;
        this.statusBarStyle = statusBarStyle;
        this.navigationBarStyle = navigationBarStyle;
        this.activity = activity;
        this.decorView = decorView;
    }

    @Override
    public void run() {
        Resources resources = decorView.getResources();
        strategy.setUp(statusBarStyle, navigationBarStyle, activity.getWindow(), decorView, statusBarStyle.isDark(resources), navigationBarStyle.isDark(resources));
    }
}
