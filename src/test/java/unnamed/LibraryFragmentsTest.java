/* The library fragments that need no Android or coroutines: task heap, group walk, values, predicates, semantics. */
package unnamed;

import static org.junit.Assert.*;

import java.util.*;

import org.junit.Test;

public class LibraryFragmentsTest {
    /**
     * The task body does nothing; only its deadline matters to the queue.
     */
    private static DelayedTask task(long deadline) {
        return new DelayedTask(deadline) {
            @Override
            public void run() {
            }
        };
    }

    @Test
    public void delayedTasksQueueByDeadlineOnAForwardClockAndStayOutOnceRemoved() {
        DelayedTaskQueue queue = new DelayedTaskQueue(0);
        EventLoopBase loop = new EventLoopBase();
        DelayedTask late = task(300), early = task(100), middle = task(200);
        assertEquals(0, late.tryInsert(50, queue, loop));
        assertEquals(0, early.tryInsert(60, queue, loop));
        assertEquals(0, middle.tryInsert(70, queue, loop));
        assertSame(early, queue.tasks[0]);
        // Each successful insert answers 0, the heap keeps the earliest deadline at index 0, and
        // timeNow follows the latest "now" passed, 70.
        assertEquals(70, queue.timeNow);

        // An earlier "now" doesn't turn the clock back, and a deadline before the clock is raised to it.
        DelayedTask overdue = task(40);
        assertEquals(0, overdue.tryInsert(20, queue, loop));
        assertEquals(70, queue.timeNow);
        // The deadline 40 lies below the clock 70, so it is raised to 70, which still puts the
        // task ahead of early's 100.
        assertEquals(70, overdue.deadline);
        assertSame(overdue, queue.tasks[0]);

        overdue.remove();
        early.remove();
        assertEquals(2, queue.size);
        // Removing two of the four tasks leaves late and middle, with middle's 200 at the top.
        assertSame(middle, queue.tasks[0]);
        // A removed task answers 2 when inserted again, and setHeap then rejects it.
        assertEquals(2, early.tryInsert(80, queue, loop));
        assertThrows(IllegalArgumentException.class, () -> early.setHeap(queue));

        DelayedTask never = task(10);
        never.remove();
        // A task removed before it was ever inserted gets the same 2.
        assertEquals(2, never.tryInsert(80, queue, loop));
        loop.completed = 1;
        // With the loop marked completed, the insert answers 1 and the queue size stays 2.
        assertEquals(1, task(500).tryInsert(80, queue, loop));
        assertEquals(2, queue.size);
    }

    @Test
    public void groupIteratorWalksSiblingsAndRefusesChangesAndRemoval() {
        // Groups 0 (holding child 1), 2 and 3; a group's size is its fourth int.
        GroupTable table = new GroupTable(new int[] {0, 0, 0, 2, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0});
        // Walking from 0 to 4 jumps by each group's size: group 0 has size 2 and lands on 2, then
        // sizes 1 give 3 and then 4, which ends the walk, so child 1 is skipped.
        GroupIterator siblings = new GroupIterator(table, 0, 4);
        StringBuilder seen = new StringBuilder();
        while (siblings.hasNext()) {
            seen.append(((GroupEntry) siblings.next()).index);
        }
        assertEquals("023", seen.toString());
        assertThrows(UnsupportedOperationException.class, siblings::remove);

        GroupIterator stale = new GroupIterator(table, 0, 4);
        table.modCount++;
        assertTrue(stale.hasNext());
        // A change to modCount after the iterator was made still lets hasNext answer, but next
        // throws.
        assertThrows(ConcurrentModificationException.class, stale::next);
        table.writerOpen = true;
        // While a writer is open, not even a new iterator can be made.
        assertThrows(ConcurrentModificationException.class, () -> new GroupIterator(table, 0, 4));
    }

    @Test
    public void rectInsetsReadTheCurrentRectAndCompareByItAlone() {
        RectInsets bars = new RectInsets(new PixelRect(1, 2, 3, 4), "bars");
        // The getters read only the stored rect: the context argument is null and the layout
        // direction makes no difference, so left is 1 even for Rtl.
        assertEquals(1, bars.getLeft(null, LayoutDir.Rtl));
        assertEquals(2, bars.getTop(null));
        assertEquals(3, bars.getRight(null, LayoutDir.Ltr));
        assertEquals(4, bars.getBottom(null));
        bars.setRect(new PixelRect(5, 6, 7, 8));
        // toString uses the name and the current rect, which setRect has replaced.
        assertEquals("bars(left=5, top=6, right=7, bottom=8)", bars.toString());
        RectInsets cutout = new RectInsets(new PixelRect(5, 6, 7, 8), "cutout");
        // Differently named insets compare equal when their current rects match, and unequal once
        // one rect changes.
        assertEquals(bars, cutout);
        assertEquals("bars".hashCode(), bars.hashCode());
        cutout.setRect(new PixelRect(0, 0, 0, 0));
        assertNotEquals(bars, cutout);
    }

    private static IntrinsicsSource fixed(int size) {
        // Each intrinsic adds its own offset, 0 to 3, to size, so every answer shows which method
        // and which provider gave it.
        return new IntrinsicsSource() {
            public int minIntrinsicWidth(MeasureContext c) { return size; }
            public int maxIntrinsicWidth(MeasureContext c) { return size + 1; }
            public int minIntrinsicHeight(MeasureContext c, MeasureDirection d) { return size + 2; }
            public int maxIntrinsicHeight(MeasureContext c, MeasureDirection d) { return size + 3; }
        };
    }

    @Test
    public void lazyIntrinsicsDelegateAsksTheCurrentProvider() {
        LazyIntrinsicsDelegate delegate = new LazyIntrinsicsDelegate(fixed(10));
        assertEquals(10, delegate.minIntrinsicWidth(null));
        assertEquals(13, delegate.maxIntrinsicHeight(null, null));
        delegate.lazyDelegate.setValue(fixed(20));
        // The delegate asks lazyDelegate's current value on every call, so after the swap to 20
        // the answers are 21 and 22.
        assertEquals(21, delegate.maxIntrinsicWidth(null));
        assertEquals(22, delegate.minIntrinsicHeight(null, null));
    }

    @Test
    public void longQuadsAreEqualAndHashAlikeOnlyWhenAllFourMatch() {
        LongQuad quad = new LongQuad(1, 2, 3, 1L << 40);
        assertEquals(quad, new LongQuad(1, 2, 3, 1L << 40));
        // The hash starts from the first field and folds in each next one times 31: 31 * 1 + 2 =
        // 33, then 33 * 31 + 3, then times 31 plus the hash of the long.
        assertEquals(((31 + 2) * 31 + 3) * 31 + Long.hashCode(1L << 40), quad.hashCode());
        assertNotEquals(quad, new LongQuad(1, 2, 3, 4));
        assertNotEquals(quad, new LongQuad(0, 2, 3, 1L << 40));
    }

    @Test
    public void negatedMembershipAnswersAbsenceFromTheCurrentItems() {
        Set<String> items = new HashSet<>(List.of("a"));
        StringSetSource source = () -> items;
        // Both modes give the same answers: false for an item in the set, true for one outside it,
        // and NullPointerException for null.
        for (byte mode : new byte[] {0, 1}) {
            NegatedMembershipPredicate absent = new NegatedMembershipPredicate(source, mode);
            assertEquals(Boolean.FALSE, absent.invoke("a"));
            assertEquals(Boolean.TRUE, absent.invoke("b"));
            assertThrows(NullPointerException.class, () -> absent.invoke(null));
        }
        items.add("b");
        // The source is read on each call, so adding "b" later turns its answer to false.
        assertEquals(Boolean.FALSE, new NegatedMembershipPredicate(source, (byte) 0).invoke("b"));
    }

    private static Map<SemanticsKey, Object> semantics(int id) {
        Map<SemanticsKey, Object> set = new HashMap<>();
        // The receiver stores each semantics key and value into the map, and invoke returns
        // UnitValue.INSTANCE.
        assertSame(UnitValue.INSTANCE, new ActionInvoker("Submit", (byte) id).invoke((SemanticsReceiver) set::put));
        return set;
    }

    @Test
    public void actionInvokerSetsTheSemanticsOfItsCase() {
        Map<SemanticsKey, Object> marked = semantics(0);
        assertEquals("Submit", marked.get(SemanticsKeys.tag));
        assertTrue(marked.get(SemanticsKeys.marker) instanceof MarkerValue);
        assertEquals(2, marked.size());
        // Case 0 sets the tag and a marker, and each run makes a new marker object.
        assertNotSame(marked.get(SemanticsKeys.marker), semantics(0).get(SemanticsKeys.marker));
        assertEquals(Map.of(SemanticsKeys.descriptions, List.of("Submit")), semantics(1));
        assertEquals(Map.of(SemanticsKeys.tag, "Submit"), semantics(2));
        // Case 3 adds a traversal order of 0.0f to the tag; cases 1 and 7 both set only the
        // description list.
        assertEquals(Map.of(SemanticsKeys.tag, "Submit", SemanticsKeys.traversalOrder, 0.0f), semantics(3));
        assertEquals(Map.of(SemanticsKeys.descriptions, List.of("Submit")), semantics(7));
    }
}
