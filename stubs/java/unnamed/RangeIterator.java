/* Stand-in for Kotlin's IntProgressionIterator: hasMore stays true until last has been handed out. */
package unnamed;

import java.util.NoSuchElementException;

public final class RangeIterator extends IndexIterator {
    private final int last;
    private final int step;
    private int next;
    public boolean hasMore;

    public RangeIterator(int first, int last, int step) {
        this.last = last;
        this.step = step;
        this.next = first;
        this.hasMore = step > 0 ? first <= last : first >= last;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public int nextInt() {
        if (!hasMore) {
            throw new NoSuchElementException();
        }
        int value = next;
        // Stops at the last value the step reaches, so (0, 5, 2) yields 0, 2, 4; Kotlin's iterator
        // expects last already aligned to the step.
        if (step > 0 ? value > last - step : value < last - step) {
            hasMore = false;
        } else {
            next += step;
        }
        return value;
    }
}
