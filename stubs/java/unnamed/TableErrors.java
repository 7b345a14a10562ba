/* Stand-in for Compose's slot-table error helpers. */
package unnamed;

import java.util.ConcurrentModificationException;

public final class TableErrors {
    public static void concurrentModification() {
        throw new ConcurrentModificationException();
    }
}
