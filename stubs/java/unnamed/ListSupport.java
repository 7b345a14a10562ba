/* Stand-in for Kotlin collection helpers that the decompiled code calls through one holder. */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListSupport {
    public static List<Object> listOfOne(Object element) {
        return CollectionsKt.listOf(element);
    }
}
