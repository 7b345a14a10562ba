/* Stand-in for Kotlin's Iterable.toList: a read-only copy. */
package unnamed;

import java.util.List;

public final class ListUtils {
    public static List toList(Iterable<?> items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }
}
