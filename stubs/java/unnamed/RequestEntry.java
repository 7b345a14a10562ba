/* Stand-in for a pending request: the kotlinx continuation waiting for it to be served. */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;

public final class RequestEntry implements Request {
    public final CancellableContinuation<? super kotlin.Unit> continuation;

    public RequestEntry(CancellableContinuation<? super kotlin.Unit> continuation) {
        this.continuation = continuation;
    }
}
