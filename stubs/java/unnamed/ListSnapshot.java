/* Stand-in for the persistent list a Compose state list keeps: an immutable copy of the items. */
package unnamed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.RandomAccess;

@SuppressWarnings("rawtypes")
public final class ListSnapshot extends AbstractList implements RandomAccess {
    private final Object[] items;

    public ListSnapshot(Collection<?> items) {
        this.items = items.toArray();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
