/*
 * Walks sibling groups of a GroupTable from start up to end, yielding a GroupEntry for each and
 * rejecting removal.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class GroupIterator implements Iterator, KMappedMarker {
    public final GroupTable table;
    public final int end;
    public int index;
    public final int expectedModCount;

    public GroupIterator(GroupTable table, int start, int end) {
        this.table = table;
        this.end = end;
        this.index = start;
        this.expectedModCount = table.modCount;
        // Creation fails through TableErrors while a writer is open. The mod count captured here
        // is compared on every next.
        if (table.writerOpen) {
            TableErrors.concurrentModification();
        }
    }

    @Override
    public final boolean hasNext() {
        // hasNext only compares indexes and does no modification check.
        return this.index < this.end;
    }

    @Override
    public final Object next() {
        GroupTable table = this.table;
        if (table.modCount != this.expectedModCount) {
            TableErrors.concurrentModification();
        }
        int current = this.index;
        // Each group takes five ints; the fourth holds its size, so this skips to the next sibling
        this.index = table.groups[(current * 5) + 3] + current;
        return new GroupEntry(table, current, this.expectedModCount);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
