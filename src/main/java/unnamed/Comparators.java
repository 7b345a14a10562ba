/* The result screen's ordering of topics with misses (tag 11, the only one): most wrong answers first, ties in their first order. */
package unnamed;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class Comparators implements Comparator<Object> {
    public Comparators(byte tag) {
    }

    /** Entries map a topic to its [right, wrong] counts. */
    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(wrong(b), wrong(a));
    }

    private static int wrong(Object entry) {
        return ((Number) ((List<?>) ((Map.Entry<?, ?>) entry).getValue()).get(1)).intValue();
    }
}
