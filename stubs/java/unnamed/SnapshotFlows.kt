/*
 * Stand-ins for Compose's snapshotFlow and its collectors: a reader becomes a flow of its values,
 * read again after every state write and passed on when changed (bodies 2, 5 and 22 of
 * CheckoutSuspendLambda).
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

object FlowBuilders {
  @JvmStatic fun fromReader(reader: () -> Any?): ReaderFlow = ReaderFlow(
    callbackFlow {
      val listener = Runnable { trySend(Unit) }
      MutableValue.addWriteListener(listener)
      send(Unit)
      awaitClose { MutableValue.removeWriteListener(listener) }
    }.conflate().map { reader() }.distinctUntilChanged()
  )
}

/** A flow that the compiled bodies collect with their own continuation. */
class ReaderFlow(@JvmField val flow: Flow<Any?>) {
  fun collect(collector: FlowCollector<Any?>, cont: CoroutineContinuation): Any? = ContinuationUtil.startOrReturn(cont) { flow.collect(collector) }
}

/** Reads a state for fromReader. */
fun interface StateReader : Callback0

/** Kotlin's Ref.ObjectRef: a value shared with a lambda. */
class ValueRef {
  @JvmField var element: Any? = null
}

/** A value read from a state; read() is what the flow of body 5 follows. */
class SourceState(@JvmField val state: MutableValue) {
  fun read(): Any? = state.value
}

/** Owns a state that body 22 follows. */
class StateOwner(@JvmField val state: MutableValue)

class SourceReaderLambda(private val source: SourceState, private val tag: Int) : Callback0 {
  override fun invoke(): Any? = source.read()
}

class OwnerReaderLambda(private val owner: StateOwner, private val tag: Int) : Callback0 {
  override fun invoke(): Any? = owner.state.value
}

/** The producer side a flow body sends its values to. */
typealias EmitterScope = ProducerScope<Any?>

/** Moves towards each new value (an animation target, for example). */
interface ValueTarget {
  suspend fun moveTo(value: Any?)
}

/**
 * Tag 0 (latest, scope, block): each value cancels the block run for the previous one (its job is
 * kept in latest) and starts block(value) in scope. Tag 1 (emitter, source, target): each value of
 * the source goes into target and on to the emitter.
 */
class CollectorLambda(private val first: Any?, private val second: Any?, private val third: Any?, private val tag: Int) : FlowCollector<Any?> {
  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: Any?) {
    if (tag == 0) {
      val latest = first as ValueRef
      (latest.element as Job?)?.cancel()
      latest.element = (second as ScopeHandle).launch { ContinuationUtil.callWith(third as BiCallable, value) }
    } else {
      (third as MutableValue).value = value
      (first as EmitterScope).send(value)
    }
  }
}

/** Each value launches the target's move in scope. */
class ValueCollectorLambda(private val target: ValueTarget, private val scope: ScopeHandle, private val tag: Int) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    scope.launch { target.moveTo(value) }
  }
}
