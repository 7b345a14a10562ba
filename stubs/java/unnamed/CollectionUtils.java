/*
 * Stand-in for Kotlin collection helpers (shared holder): lastIndex, checkRadix, and the readable
 * snapshot of a state list.
 */
package unnamed;

import java.util.List;

public final class CollectionUtils {
    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }

    public static int checkRadix(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }

    public static StateList.Record snapshotOf(StateList list) {
        return list.current();
    }
}
