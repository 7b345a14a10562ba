/* Stand-in for Compose's SlotTableGroup: one group of a GroupTable, as seen at a modification count. */
package unnamed;

public final class GroupEntry {
    public final GroupTable table;
    public final int index;
    public final int modCount;

    public GroupEntry(GroupTable table, int index, int modCount) {
        this.table = table;
        this.index = index;
        this.modCount = modCount;
    }
}
