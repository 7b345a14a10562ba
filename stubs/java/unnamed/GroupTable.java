/*
 * Stand-in for Compose's SlotTable as the group iterators read it: five ints a group (its size at
 * index 3), a modification count, and whether a writer is open.
 */
package unnamed;

public final class GroupTable {
    public int[] groups;
    public int modCount;
    public boolean writerOpen;

    public GroupTable(int[] groups) {
        this.groups = groups;
    }
}
