/* Stand-in for a kotlinx Job as the view models hold it: something to cancel. */
package unnamed;

import java.util.concurrent.CancellationException;

public interface JobHandle {
    void cancel(CancellationException cause);
}
