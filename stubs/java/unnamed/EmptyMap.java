/* Stand-in for Kotlin's EmptyMap singleton (file-private in the stdlib): the map emptyMap() returns. */
package unnamed;

import java.util.Map;

public final class EmptyMap {
    public static final Map<Object, Object> INSTANCE = kotlin.collections.MapsKt.emptyMap();
}
