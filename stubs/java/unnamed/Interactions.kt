/*
 * Stand-ins for Compose's interaction source and press gesture: interactions go out on a shared
 * flow; a press emits its pending interaction, waits for the pointer to lift, then emits the final
 * one (bodies 0, 16 and 23 of CheckoutSuspendLambda).
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

typealias DisposeHandle = kotlinx.coroutines.DisposableHandle

class InteractionSink {
  @JvmField val interactions = MutableSharedFlow<Any>(replay = 8, onBufferOverflow = BufferOverflow.DROP_OLDEST)

  fun emit(interaction: Any, cont: CoroutineContinuation): Any? = ContinuationUtil.startOrReturn(cont) { interactions.emit(interaction) }
}

/** A press that has started at position (packed x/y). */
class PendingInteraction(@JvmField val position: Long)

/** The end of a press that was released. */
class FinalInteraction(@JvmField val press: PendingInteraction)

/** The pointer that pressed. */
class PointerChange(@JvmField val position: Long)

/** One press as the gesture sees it: released when the pointer lifts, cancelled when it leaves. */
class PressContext {
  private val lifted = CompletableDeferred<Boolean>()

  fun release() = lifted.complete(true)

  fun cancel() = lifted.complete(false)

  suspend fun tryAwaitRelease(): Boolean = lifted.await()
}

/**
 * The press handler: pressState holds the pending interaction while the press lasts; the press and
 * its release are emitted from scope (bodies 0 and 16). Its result goes to its completion.
 */
class PressGestureLambda(
  @JvmField val scope: CoroutineScope,
  @JvmField val pressState: MutableValue,
  @JvmField val interactions: InteractionSink,
  completion: CoroutineContinuation?,
) : CoroutineLambda(3, completion) {
  @JvmField var pressContext: PressContext? = null
  @JvmField var offset: Long = 0

  override fun invokeSuspend(result: Any?): Any? = ContinuationUtil.startOrReturn(completion!!) { press() }

  private suspend fun press() {
    val press = PendingInteraction(offset)
    pressState.value = press
    CoroutinesKt.launch(scope, null, CheckoutSuspendLambda(interactions, press, null, null, 0), 3)
    val released = pressContext!!.tryAwaitRelease()
    pressState.value = null
    if (released) CoroutinesKt.launch(scope, null, CheckoutSuspendLambda(interactions, FinalInteraction(press), null, null, 16), 3)
  }
}
