/*
 * Stand-in for small Kotlin and AndroidX helpers that the decompiled code calls through one holder:
 * null-safe equality and a view model's coroutine scope.
 */
package unnamed;

import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;

public final class Strings {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static CoroutineScope scopeOf(ApplicationViewModel viewModel) {
        return viewModel.getScope();
    }
}
