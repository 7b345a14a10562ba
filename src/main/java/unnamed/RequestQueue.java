/*
 * Keeps pending requests in a RequestList and ends all of them at once, either by cancelling their
 * continuations or by resuming them with Unit. Entries are read as RequestEntry and their
 * continuation field is used.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class RequestQueue {
    public final RequestList requests;

    /**
     * Kind 1 backs the list with a Request array, and every other kind uses RequestEntry; both
     * start with capacity 16.
     */
    public RequestQueue(byte kind) {
        // the kind picks the element type of the backing array
        switch (kind) {
            case 1:
                this.requests = new RequestList(new Request[16]);
                return;
            default:
                this.requests = new RequestList(new RequestEntry[16]);
                return;
        }
    }

    public final void cancelAll(CancellationException cause) {
        RequestList requestList = this.requests;
        int count = requestList.size;
        // The continuations are copied into a snapshot before any is cancelled, so the loop below
        // does not read the list while cancellation runs.
        CancellableContinuation[] continuations = new CancellableContinuation[count];
        for (int index = 0; index < count; index++) {
            continuations[index] = ((RequestEntry) requestList.items[index]).continuation;
        }
        for (int index = 0; index < count; index++) {
            continuations[index].cancel(cause);
        }
        // After cancelling, the list is expected to be empty; any entry still present triggers
        // Assertions.fail.
        if (!(requestList.size == 0)) {
            Assertions.fail("uncancelled requests present");
        }
    }

    public final void resumeAll() {
        RequestList requestList = this.requests;
        // until(0, size) gives the indices 0..size-1, for example 0..2 when size is 3. When size
        // is 0, first > last and the loop is skipped.
        IntRange indices = Ranges.until(0, requestList.size);
        int i = indices.first;
        int last = indices.last;
        if (i <= last) {
            while (true) {
                ((RequestEntry) requestList.items[i]).continuation.resumeWith(Unit.INSTANCE);
                if (i == last) {
                    break;
                } else {
                    i++;
                }
            }
        }
        // The list is cleared only after every continuation has been resumed.
        requestList.clear();
    }
}
