/*
 * Stand-ins for the coroutine-scope pieces the compiled bodies hand around: a scope handle, its
 * cancel and coroutineScope, the owner of an event handler's scope, and a task that steps its
 * target until done (bodies 1, 3, 4 and 19 of CheckoutSuspendLambda).
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** A coroutine scope as the bodies receive it; coroutineContext() is its context. */
interface ScopeHandle : CoroutineScope {
  fun coroutineContext(): CoroutineContext = coroutineContext

  companion object {
    @JvmStatic fun of(scope: CoroutineScope): ScopeHandle = object : ScopeHandle {
      override val coroutineContext = scope.coroutineContext
    }
  }
}

/** The cancellation a body sends to its scope once its block is done. */
class StopSignal : CancellationException("The block finished, its scope is stopped")

object ScopeUtil {
  @JvmStatic fun cancel(scope: ScopeHandle, cause: CancellationException) = scope.cancel(cause)

  /** coroutineScope: runs block with the new scope as its receiver and waits for its children. */
  @JvmStatic fun runInScope(block: BiCallable, cont: CoroutineContinuation): Any? =
    ContinuationUtil.startOrReturn(cont) { coroutineScope { ContinuationUtil.callWith(block, ScopeHandle.of(this)) } }
}

/** An event for a handler, at position (packed x/y). */
class HandlerEvent(@JvmField val position: Long)

/** Owns the scope its event handlers run in; the scope may be replaced. */
class HandlerOwner(@JvmField var scope: CoroutineScope)

/** Steps a target, one step a frame, until it says it is done. */
fun interface TaskTarget {
  fun step(): Boolean
}

class LoopingTask(@JvmField val frameMillis: Long) {
  /** Always suspends: cont is resumed from scope once the target is done, or with its failure. */
  fun run(scope: ScopeHandle, target: TaskTarget, cont: CoroutineContinuation): Any? {
    scope.launch { cont.resumeWith(runCatching { while (target.step()) delay(frameMillis) }) }
    return CoroutineSignal.COROUTINE_SUSPENDED
  }
}
