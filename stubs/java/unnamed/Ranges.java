/* Stand-in for Kotlin's range helpers (shared holder): coerceIn as clamp. */
package unnamed;

public final class Ranges {
    public static int clamp(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
