/* Stand-in for Compose's semantics id counter. */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class IdCounter {
    public static final AtomicInteger nextId = new AtomicInteger();
}
