/*
 * Stand-in for Compose's Color as a boxed value class (an ARGB colour in a long), and for the
 * library constants the decompiled code reads through the same holder.
 */
package unnamed;

public class HashConstants {
    // Compose's $stable flag: 0 marks a class whose instances never change.
    public static final int stable = 0;

    public final long value;

    public HashConstants(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HashConstants && ((HashConstants) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
