/* Stand-in for Compose's PersistentCompositionLocalMap: the locals in force, immutable. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class LocalValues implements LocalMap, LocalsMap {
    public static final LocalValues EMPTY = new LocalValues(new HashMap<>());
    private final Map<LocalProvider, Object> values;

    LocalValues(Map<LocalProvider, Object> values) {
        this.values = values;
    }

    public Object get(LocalProvider local) {
        return values.containsKey(local) ? values.get(local) : local.defaultValue;
    }

    public LocalValues plus(ProvidedValue... provided) {
        Map<LocalProvider, Object> copy = new HashMap<>(values);
        for (ProvidedValue p : provided) {
            copy.put(p.local, p.value);
        }
        return new LocalValues(copy);
    }
}
