/* Stand-in for the data-class hash step: adds a long's hash to the running hash, then multiplies. */
package unnamed;

public final class Hashing {
    public static int combine(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
