/*
 * An immutable value of four longs whose equality and hash both use all four fields.
 */
package unnamed;

public final class LongQuad {
    public final long first;
    public final long fourth;
    public final long second;
    public final long third;

    public LongQuad(long first, long second, long third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LongQuad)) {
                return false;
            }
            int i = HashConstants.stable;
            // Fields are compared in order first, second, third, fourth, and comparison stops at
            // the first mismatch.
            return Longs.areEqual(this.first, ((LongQuad) obj).first) && Longs.areEqual(this.second, ((LongQuad) obj).second) && Longs.areEqual(this.third, ((LongQuad) obj).third) && Longs.areEqual(this.fourth, ((LongQuad) obj).fourth);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = HashConstants.stable;
        // The hash starts from Long.hashCode(first) * 31 and folds in second and then third
        // through Hashing.combine with factor 31. Long.hashCode(fourth) is then added, so equal
        // objects always hash alike.
        int hashCode = Hashing.combine(Hashing.combine(Long.hashCode(this.first) * 31, 31, this.second), 31, this.third);
        return Long.hashCode(this.fourth) + hashCode;
    }
}
