/* A coroutine continuation as the Java callers name it (Kotlin's Continuation). */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendCallback extends Continuation<Object> {
}
