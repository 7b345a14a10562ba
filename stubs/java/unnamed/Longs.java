/* Stand-in for Kotlin's unsigned-long equality: two longs are equal when their bits are. */
package unnamed;

public final class Longs {
    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}
