/* Stand-in for Kotlin's listOf and Compose's safeDrawingPadding as PaymentScreen calls them. */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ListSupport {
    public static List listOfArray(Object[] items) {
        return Arrays.asList(items);
    }

    public static UiModifier safePadding(UiModifier m) {
        return Modifiers.insets(m);
    }
}
