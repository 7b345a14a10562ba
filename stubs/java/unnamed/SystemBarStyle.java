/*
 * Stand-in for AndroidX's SystemBarStyle.auto: a system bar's scrim over light and over dark content,
 * and how to tell from Resources whether the system is in dark mode.
 */
package unnamed;

import android.content.res.Resources;

public final class SystemBarStyle {
    private final int lightScrim;
    private final int darkScrim;
    private final Callback1 detectDarkMode;

    public SystemBarStyle(int lightScrim, int darkScrim, Callback1 detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = detectDarkMode;
    }

    boolean isDark(Resources resources) {
        return (Boolean) detectDarkMode.invoke(resources);
    }

    int getScrim(boolean dark) {
        return dark ? darkScrim : lightScrim;
    }
}
