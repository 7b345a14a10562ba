/* Stand-in for Kotlin's IntRange as the decompiled code reads it: the first and last value, both inclusive. */
package unnamed;

public final class IntRange {
    public final int first;
    public final int last;

    public IntRange(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
