/*
 * Stand-in for Kotlin collection helpers (shared holder): lastIndex, checkRadix, the readable
 * snapshot of a state list, sortedWith and take.
 */
package unnamed;

import java.util.Comparator;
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

    public static List sortedWith(Iterable items, Comparator comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(items, comparator);
    }

    public static List take(Iterable items, int count) {
        return kotlin.collections.CollectionsKt.take(items, count);
    }
}
