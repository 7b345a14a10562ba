/*
 * Stand-in for Compose's SnapshotStateMap: each write stores a new unmodifiable map in a
 * MutableValue, so it recomposes the hosts; entries is a live read-only view of the current map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps one unmodifiable map in a MutableValue and replaces it with an edited copy on each put,
 * remove or clear. Unlike Compose's SnapshotStateMap, whose entry set can be edited, entries here
 * only reads.
 */
public final class StateMap extends AbstractMap<Object, Object> {
    private final MutableValue state = new MutableValue(Collections.emptyMap());

    @SuppressWarnings("rawtypes")
    public final Set entries = new AbstractSet<Map.Entry<Object, Object>>() {
        @Override
        public Iterator<Map.Entry<Object, Object>> iterator() {
            return current().entrySet().iterator();
        }

        @Override
        public int size() {
            return current().size();
        }
    };

    @SuppressWarnings("unchecked")
    private Map<Object, Object> current() {
        return (Map<Object, Object>) state.getValue();
    }

    private void write(Map<Object, Object> map) {
        state.setValue(Collections.unmodifiableMap(map));
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<Map.Entry<Object, Object>> entrySet() {
        return entries;
    }

    @Override
    public Object get(Object key) {
        return current().get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return current().containsKey(key);
    }

    @Override
    public Object put(Object key, Object value) {
        LinkedHashMap<Object, Object> map = new LinkedHashMap<>(current());
        Object old = map.put(key, value);
        write(map);
        return old;
    }

    @Override
    public Object remove(Object key) {
        LinkedHashMap<Object, Object> map = new LinkedHashMap<>(current());
        Object old = map.remove(key);
        write(map);
        return old;
    }

    @Override
    public void clear() {
        write(new LinkedHashMap<>());
    }
}
