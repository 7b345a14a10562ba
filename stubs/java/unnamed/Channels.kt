/*
 * Stand-ins for kotlinx channel pieces as the compiled bodies call them: a channel whose trySend
 * answers with a plain result object, an iterator cursor, and the channel of body 11's producer.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

class MessageChannel(@JvmField val channel: Channel<Any?>) {
  /** Unit once sent; FailedResult when full; ClosedResult (with the close cause) when closed. */
  fun trySend(element: Any?): Any? {
    val result = channel.trySend(element)
    return when {
      result.isClosed -> ClosedResult(result.exceptionOrNull())
      result.isFailure -> FailedResult()
      else -> Unit
    }
  }

  fun cancel(cause: java.util.concurrent.CancellationException?) = channel.cancel(cause)
}

open class FailedResult

class ClosedResult(@JvmField val cause: Throwable?) : FailedResult()

class ChannelClosedException(message: String) : IllegalStateException(message)

class ChannelCursor(channel: MessageChannel) {
  private val iterator = channel.channel.iterator()

  fun hasNext(cont: CoroutineContinuation): Any? = ContinuationUtil.startOrReturn(cont) { iterator.hasNext() }

  fun next(): Any? = iterator.next()
}

object ChannelFactory {
  /** Channel(capacity, overflow); defaults is Kotlin's default-argument mask (no undelivered-element handler). */
  @JvmStatic fun create(capacity: Int, defaults: Int, overflow: BufferOverflow): Channel<Any?> = Channel(capacity, overflow)
}

object ContextUtil {
  /** A new coroutine's context: the scope's context with the added one on top. */
  @JvmStatic fun combine(scopeContext: CoroutineContext, added: CoroutineContext, newCoroutine: Boolean): CoroutineContext = scopeContext + added
}

object ContextKeys {
  @JvmField val INTERCEPTOR: CoroutineContext.Key<ContinuationInterceptor> = ContinuationInterceptor
}

object DefaultDispatchers {
  @JvmField val DEFAULT: CoroutineContext = Dispatchers.Default
}

typealias StartMode = CoroutineStart

typealias EmitTarget = FlowCollector<Any?>

/** A flow whose block sends its values from its own coroutine through a channel (ChannelFlow). */
class ChannelFlowSource(
  @JvmField val context: CoroutineContext,
  @JvmField val capacity: Int,
  @JvmField val onBufferOverflow: BufferOverflow,
  @JvmField val block: suspend ProducerScope<Any?>.() -> Unit,
) {
  /** Body 11 in the collector's scope. */
  suspend fun collect(collector: EmitTarget) {
    kotlinx.coroutines.coroutineScope { ContinuationUtil.callWith(CheckoutSuspendLambda(collector, this@ChannelFlowSource, null, 11), ScopeHandle.of(this)) }
  }
}

/** The producer block of a ChannelFlowSource: runs its block on the producer scope. */
class BlockLambda(private val source: ChannelFlowSource, completion: CoroutineContinuation?, private val tag: Int) : SuspendBlock() {
  @Suppress("UNCHECKED_CAST")
  override suspend fun run(receiver: Any?): Any? = source.block(receiver as ProducerScope<Any?>)
}

/** A producer coroutine: runs its block with a scope that sends to channel, closing it at the end. */
class ProducerJob(private val context: CoroutineContext, @JvmField val channel: Channel<Any?>) {
  private var job: Job? = null

  fun start(mode: CoroutineStart, receiver: ProducerJob, block: BiCallable) {
    job = CoroutineScope(context).launch(start = mode) {
      val scope = object : ProducerScope<Any?>, CoroutineScope by this, SendChannel<Any?> by receiver.channel {
        override val channel: SendChannel<Any?> get() = receiver.channel
      }
      receiver.channel.close(runCatching { ContinuationUtil.callWith(block, scope) }.exceptionOrNull())
    }
  }

  fun cancel() {
    channel.cancel()
    job?.cancel()
  }
}

object FlowUtil {
  /** Emits every element the producer sends; consume cancels the producer once done. */
  @JvmStatic fun emitAll(collector: EmitTarget, producer: ProducerJob, consume: Boolean, cont: CoroutineContinuation): Any? =
    ContinuationUtil.startOrReturn(cont) {
      try {
        collector.emitAll(producer.channel)
      } finally {
        if (consume) producer.cancel()
      }
    }
}
