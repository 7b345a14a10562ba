/* The result screen's helpers: the time taken as text, and Compose's clip (Modifiers.clip). */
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

    public static UiModifier clip(UiModifier m, CornerShape shape) {
        return Modifiers.clip(m, shape);
    }
}
