/*
 * Stand-ins for Compose's scrollable state and scrolling logic: a scroll runs under a mutator
 * mutex with the scrolling flag up (bodies 14 and 15 of CheckoutSuspendLambda); a drag scrolls by
 * each of its deltas through the logic's nested scope (bodies 20 and 21).
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import kotlinx.coroutines.channels.Channel

typealias MutationPriority = MutatePriority

/** The receiver of a scroll: scrollBy consumes a delta and answers the part used. */
class ScrollReceiver(private val consume: (Float) -> Float) {
  fun scrollBy(delta: Float): Float = consume(delta)
}

class ScrollStateHolder(consume: (Float) -> Float) {
  @JvmField val mutex = MutatorMutex()
  @JvmField val scrollScope = ScrollReceiver(consume)
  @JvmField val scrolling: MutableValue = States.of(false)

  /** Runs block(scrollScope) as the one scroll of this state (body 15); a scroll of at least its priority stops it. */
  suspend fun scroll(priority: MutationPriority, block: BiCallable) {
    ContinuationUtil.callWith(CheckoutSuspendLambda(this, priority, block, null, 15), null)
  }
}

/** mutex.mutateWith(scrollScope, priority) { body(scrollScope) }. */
class MutateWithLambda(
  private val priority: MutationPriority,
  private val mutex: MutatorMutex,
  private val body: BiCallable,
  private val scrollScope: ScrollReceiver,
  completion: CoroutineContinuation?,
) : SuspendBlock() {
  override suspend fun run(receiver: Any?): Any? = mutex.mutateWith(scrollScope, priority) { ContinuationUtil.callWith(body, this) }
}

/** Scrolls through the scroll receiver of the scroll in progress. */
class NestedReceiver(private val logic: ScrollLogic) {
  fun scrollBy(delta: Float): Float = logic.scrollReceiver!!.scrollBy(delta)
}

class ScrollLogic(private val state: ScrollStateHolder) {
  @JvmField var scrollReceiver: ScrollReceiver? = null
  @JvmField val nestedScope = NestedReceiver(this)

  /** Scrolls by every delta of the drag as one user-input scroll (bodies 21 and 20). */
  suspend fun drag(source: DragSource) {
    state.scroll(MutatePriority.UserInput, CheckoutSuspendLambda(this, CheckoutSuspendLambda(source, this, null, 20), null, 21))
  }
}

/** A drag's deltas, in order, until it ends. */
class DragSource {
  @JvmField val deltas = Channel<Float>(Channel.UNLIMITED)

  fun drag(onDelta: DragLambda, cont: CoroutineContinuation): Any? = ContinuationUtil.startOrReturn(cont) {
    for (delta in deltas) onDelta(delta)
  }
}

/** Scrolls the nested receiver by one drag delta (tag 3). */
class DragLambda(private val receiver: NestedReceiver, private val logic: ScrollLogic, private val tag: Int) : (Float) -> Unit {
  override fun invoke(delta: Float) {
    receiver.scrollBy(delta)
  }
}
