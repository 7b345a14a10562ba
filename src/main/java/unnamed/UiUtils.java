/* The screens' helpers: the time taken and the quiz timer as text, and Compose's clip (Modifiers.clip). */
package unnamed;

import java.util.Locale;

public final class UiUtils {
    /** Seconds as "45s", "4m 05s" or "1h 02m". */
    public static String formatDuration(int seconds) {
        int hours = seconds / 3600, minutes = seconds / 60 % 60, rest = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%dh %02dm", hours, minutes);
        }
        return minutes > 0 ? String.format(Locale.ROOT, "%dm %02ds", minutes, rest) : rest + "s";
    }

    /** 754 seconds read "12:34"; an hour or more "1:02:03". */
    public static String timerText(int seconds) {
        int h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.ROOT, "%d:%02d:%02d", h, m, s) : String.format(Locale.ROOT, "%02d:%02d", m, s);
    }

    public static UiModifier clip(UiModifier m, CornerShape shape) {
        return Modifiers.clip(m, shape);
    }
}
