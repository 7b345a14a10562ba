/* Stand-in for Kotlin's IntRange: first..last (the callers pass step 1). */
package unnamed;

public final class IndexRange extends IndexProgression {
    public IndexRange(int first, int last, int step) {
        super(first, last, step);
    }
}
