/* Stand-in for Kotlin's range helpers, called through one holder: until, and coerceIn as clamp. */
package unnamed;

import kotlin.ranges.RangesKt;

public final class Ranges {
    public static IntRange until(int from, int to) {
        kotlin.ranges.IntRange range = RangesKt.until(from, to);
        return new IntRange(range.getFirst(), range.getLast());
    }

    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
