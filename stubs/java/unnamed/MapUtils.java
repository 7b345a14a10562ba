/* Stand-in for Kotlin's mapCapacity: the HashMap capacity that holds n entries without a rehash. */
package unnamed;

public final class MapUtils {
    public static int capacityFor(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
