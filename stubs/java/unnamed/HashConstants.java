/* Stand-in for Compose's Color as a boxed value class: an ARGB colour in a long. */
package unnamed;

public class HashConstants {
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
