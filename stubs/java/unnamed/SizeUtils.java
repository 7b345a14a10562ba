/* Stand-in for Kotlin's collectionSizeOrDefault: a collection's size, else the default. */
package unnamed;

import java.util.Collection;

public final class SizeUtils {
    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }
}
