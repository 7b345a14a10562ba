/*
 * Stand-in for Compose's SnapshotStateList: each write stores a new immutable ListSnapshot in a
 * MutableValue, so it recomposes the hosts; reads see the current snapshot.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;

public final class StateList extends AbstractList<Object> {
    /** The readable state: CollectionUtils.snapshotOf hands it out, its list is never changed. */
    public static final class Record {
        public final ListSnapshot list;

        Record(ListSnapshot list) {
            this.list = list;
        }
    }

    private final MutableValue state = new MutableValue(new Record(new ListSnapshot(new ArrayList<>())));

    public Record current() {
        return (Record) state.getValue();
    }

    private ArrayList<Object> copy() {
        return new ArrayList<Object>(current().list);
    }

    private void write(ArrayList<Object> items) {
        state.setValue(new Record(new ListSnapshot(items)));
    }

    @Override
    public Object get(int index) {
        return current().list.get(index);
    }

    @Override
    public int size() {
        return current().list.size();
    }

    @Override
    public Object set(int index, Object element) {
        ArrayList<Object> items = copy();
        Object old = items.set(index, element);
        write(items);
        return old;
    }

    @Override
    public void add(int index, Object element) {
        ArrayList<Object> items = copy();
        items.add(index, element);
        write(items);
    }

    @Override
    public Object remove(int index) {
        ArrayList<Object> items = copy();
        Object old = items.remove(index);
        write(items);
        return old;
    }

    @Override
    public void clear() {
        write(new ArrayList<>());
    }
}
