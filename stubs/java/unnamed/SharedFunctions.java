/* Stand-in for small Kotlin and Compose helpers that the decompiled code calls through one holder. */
package unnamed;

import java.util.Objects;

public final class SharedFunctions {
    public static boolean areSame(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
