/*
 * Stand-in for Compose's snapshot mutable state: one observable value. A write that changes the
 * value tells every registered listener (the composition hosts), which recompose.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class MutableValue {
    private static final CopyOnWriteArrayList<Runnable> writeListeners = new CopyOnWriteArrayList<>();
    private volatile Object value;

    public MutableValue(Object value) {
        this.value = value;
    }

    public static void addWriteListener(Runnable listener) {
        writeListeners.add(listener);
    }

    public static void removeWriteListener(Runnable listener) {
        writeListeners.remove(listener);
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        if (Objects.equals(this.value, value)) {
            return;
        }
        this.value = value;
        for (Runnable listener : writeListeners) {
            listener.run();
        }
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
