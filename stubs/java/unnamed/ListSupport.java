/* Stand-in for Kotlin's listOf and Compose's safeDrawingPadding as the decompiled code calls them. */
package unnamed;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class ListSupport {
    public static List<Object> listOfOne(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List listOfArray(Object[] items) {
        return Arrays.asList(items);
    }

    public static UiModifier safePadding(UiModifier m) {
        return Modifiers.insets(m);
    }
}
