/* Stand-in for Kotlin's check(): a broken state fails with IllegalStateException. */
package unnamed;

public final class Assertions {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
