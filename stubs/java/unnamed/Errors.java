/* Stand-in for Kotlin's precondition helpers as the decompiled code calls them through one holder. */
package unnamed;

public final class Errors {
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
