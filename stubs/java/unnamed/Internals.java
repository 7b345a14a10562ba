/* Stand-in for library-internal helpers that the decompiled code calls through one holder. */
package unnamed;

public final class Internals {
    public static void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }
}
