/*
 * Stand-in for DataStore's update actor: a value changed only by tasks that one worker coroutine
 * runs in turn, each in its caller's context and, under a LimitedSpec, within a time limit
 * (bodies 12 and 13 of CheckoutSuspendLambda); save keeps each new value.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/** Kotlin's DefaultConstructorMarker: tells a synthetic constructor apart. */
class ConstructorMarker private constructor()

/** A task may run for at most limit milliseconds. */
open class LimitedSpec(@JvmField val limit: Long)

/** A limit fixed when the task was queued. */
class ResolvedLimitSpec(limit: Long) : LimitedSpec(limit)

/** The spec new tasks get. */
class RunnerSettings(@Volatile @JvmField var spec: Any?) {
  fun currentSpec(): Any? = spec
}

class CounterHolder(@JvmField val value: AtomicInteger)

typealias LaunchScope = CoroutineScope

/** A deferred value awaited with the caller's continuation. */
class DeferredValue(@JvmField val deferred: CompletableDeferred<Any?>) {
  fun await(cont: CoroutineContinuation): Any? = ContinuationUtil.startOrReturn(cont) { deferred.await() }
}

object ResultFactory {
  @JvmStatic fun create() = DeferredValue(CompletableDeferred())
}

class QueuedTask(@JvmField val block: BiCallable, @JvmField val done: DeferredValue, @JvmField val spec: Any?, @JvmField val context: CoroutineContext) {
  constructor(block: BiCallable, done: DeferredValue, spec: Any?, context: CoroutineContext, marker: ConstructorMarker?) : this(block, done, spec, context)
}

/** The queue of tasks: counter counts the tasks not yet done; the worker runs in scope. */
class TaskQueue(@JvmField val scope: LaunchScope, @JvmField val runTask: suspend (QueuedTask) -> Unit) {
  @JvmField val channel = MessageChannel(Channel(Channel.UNLIMITED))
  @JvmField val counter = CounterHolder(AtomicInteger())
}

object Launcher {
  @JvmStatic fun launch(scope: LaunchScope, context: CoroutineContext?, block: BiCallable, defaults: Int) = CoroutinesKt.launch(scope, context, block, defaults)
}

/** The worker (tag 4): runs queued tasks until none is left. */
class WorkerLambda(private val queue: TaskQueue, completion: CoroutineContinuation?, private val tag: Int) : SuspendBlock() {
  override suspend fun run(receiver: Any?): Any? {
    do {
      queue.runTask(queue.channel.channel.receive() as QueuedTask)
    } while (queue.counter.value.decrementAndGet() != 0)
    return Unit
  }
}

/** A block run in its own scope within the spec's limit (tag 3). */
class ScopedTaskLambda(private val block: BiCallable, private val spec: LimitedSpec, completion: CoroutineContinuation?, private val tag: Int) : SuspendBlock() {
  override suspend fun run(receiver: Any?): Any? = withTimeout(spec.limit) { ContinuationUtil.callWith(block, receiver) }
}

class TaskRunner(@JvmField var data: Any?, scope: CoroutineScope, @JvmField val settings: RunnerSettings, private val save: (Any?) -> Unit) {
  @JvmField val queue = TaskQueue(scope) { task ->
    val next = runCatching {
      val value = data
      val spec = task.spec
      // The block gets the current value in its caller's context; a limited task runs through body 12.
      val change = BiCallable { _, cont -> task.block.invoke(value, cont) }
      val result = withContext(task.context) {
        if (spec is LimitedSpec) ContinuationUtil.callWith(CheckoutSuspendLambda(this@TaskRunner, null, change, spec, null), this) else ContinuationUtil.callWith(task.block, value)
      }
      result.also { save(it) }
    }
    next.onSuccess { data = it }
    task.done.deferred.completeWith(next)
  }

  /** Queues block(current value) (body 13) and answers the new value once the worker ran it. */
  suspend fun update(block: BiCallable): Any? = coroutineScope { ContinuationUtil.callWith(CheckoutSuspendLambda(this@TaskRunner, block, null, null), ScopeHandle.of(this)) }
}
