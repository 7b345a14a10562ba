/*
 * The bodies of CheckoutSuspendLambda other than the view model's (6-9, 18), each run through the
 * collaborators that start it: presses, scope handlers, snapshot flows and signals, bring-into-view,
 * channel flows, the task runner and scrolling.
 */
package unnamed

import androidx.compose.ui.geometry.Rect
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Each CheckoutSuspendLambda here is built with its collaborators and a final int that picks which
 * body runs; ContinuationUtil.callWith then starts it on a receiver.
 */
class CheckoutBodiesTest {
  /**
   * Polls the condition every millisecond and fails with a TimeoutCancellationException after 5 s,
   * so a body that never reaches the state ends the test instead of hanging it.
   */
  private suspend fun until(cond: () -> Boolean) = withTimeout(5000) { while (!cond()) delay(1) }

  private suspend fun run(body: CheckoutSuspendLambda, receiver: Any? = null) = ContinuationUtil.callWith(body, receiver)

  @Test fun pressEmitsPressThenReleaseAndDisposesHandles() = runBlocking {
    val sink = InteractionSink()
    val pressState = States.of(null)
    val press = PressContext()
    // Body 23 runs in its own coroutine because it suspends until the press is released, which
    // only happens at press.release() below.
    val gesture = launch { run(CheckoutSuspendLambda(PressGestureLambda(this@runBlocking, pressState, sink, null), press, PointerChange(7L), null, 23)) }
    until { pressState.value != null }
    assertEquals(7L, (pressState.value as PendingInteraction).position)
    press.release()
    gesture.join()
    until { sink.interactions.replayCache.size == 2 }
    // The sink replays two interactions in order: the pending press, then a final one that must
    // point back at that same pending object.
    val (pending, final) = sink.interactions.replayCache
    assertSame(pending, (final as FinalInteraction).press)
    // Once the release has been emitted, the press state is cleared back to null.
    assertEquals(null, pressState.value)

    var disposed = 0
    // Bodies 0 and 16 emit their interaction and dispose the handle they are given; the third call
    // has no handle, so the count stays at 2.
    run(CheckoutSuspendLambda(sink, PendingInteraction(1), DisposableHandle { disposed++ }, null, 0))
    run(CheckoutSuspendLambda(sink, FinalInteraction(PendingInteraction(1)), DisposableHandle { disposed++ }, null, 16))
    run(CheckoutSuspendLambda(sink, PendingInteraction(2), null, null, 0))
    assertEquals(2, disposed)
  }

  @Test fun handlersRunInTheirScopes() = runBlocking {
    val job = Job()
    val got = mutableListOf<Any?>()
    run(CheckoutSuspendLambda(BiCallable { value, _ -> got += value; Unit }, "v", ScopeHandle.of(CoroutineScope(job)), null, 1))
    // Body 1 hands "v" to the callable and afterwards the scope's job is cancelled.
    assertTrue(job.isCancelled)

    val owner = HandlerOwner(CoroutineScope(Job()))
    val body3 = CheckoutSuspendLambda(TriCallable { scope, event, _ -> got.add(listOf(scope, (event as HandlerEvent).position)); Unit }, owner, null, 3)
    // The scope is set after body 3 is built but before it runs, and the handlers receive this
    // runBlocking scope, not the one HandlerOwner was built with, so the scope is read when the
    // body runs.
    owner.scope = this
    run(body3, HandlerEvent(3))
    run(CheckoutSuspendLambda(QuadCallable { scope, event, extra, _ -> got.add(listOf(scope, (event as HandlerEvent).position, extra)); Unit }, owner, null, 4), ValuePair(HandlerEvent(4), "x"))
    assertEquals(listOf("v", listOf(this, 3L), listOf(this, 4L, "x")), got)

    var steps = 0
    // Body 19 keeps stepping while the target answers true: ++steps gives 1 and 2, both below 3,
    // then 3 stops the loop, leaving steps at 3.
    run(CheckoutSuspendLambda(LoopingTask(1), TaskTarget { ++steps < 3 }, null, 19), ScopeHandle.of(this))
    assertEquals(3, steps)
  }

  @Test fun snapshotFlowsFollowStateWrites() = runBlocking {
    val state = States.of(1)
    val latest = mutableListOf<Any?>()
    val reader = launch { run(CheckoutSuspendLambda(StateReader { state.value }, BiCallable { v, _ -> latest += v; Unit }, null, 2), ScopeHandle.of(this)) }
    val target = States.of(0)
    // Body 5 runs inside produce, so each value it copies from state into target is also sent on
    // this channel.
    val mirrored = produce<Any?> { run(CheckoutSuspendLambda(SourceState(state), target, null, 5), this) }
    val moves = mutableListOf<Any?>()
    val owner = launch { run(CheckoutSuspendLambda(StateOwner(state), object : ValueTarget { override suspend fun moveTo(value: Any?) { moves += value } }, null, 22), ScopeHandle.of(this)) }
    assertEquals(1, mirrored.receive())
    until { latest == listOf(1) && moves == listOf(1) }
    // A single write to state must reach all three bodies: the mirror channel, the reader's list
    // and the owner's moves.
    state.value = 2
    assertEquals(2, mirrored.receive())
    until { latest == listOf(1, 2) && moves == listOf(1, 2) }
    assertEquals(2, target.value)
    // These coroutines would otherwise keep following state forever and keep runBlocking from
    // returning.
    listOf(reader, owner).forEach { it.cancel() }
    mirrored.cancel()

    val observed = ObservedValueImpl(state, ReadObserver(), this)
    val next = async { observed.awaitNext() }
    // yield lets the async start and suspend in awaitNext before publish, so publish has a waiter
    // to hand the current value 2 to.
    yield()
    observed.publish()
    assertEquals(2, next.await())
    state.value = 3
    until { observed.lastValue == 3 }
  }

  @Test fun writeSignalsReachApplyObservers() = runBlocking {
    // The channel is conflated, so writes signalled before the drain runs collapse into one
    // pending signal, and the observer gets "a" and "b" as a single set.
    val signals = MessageChannel(Channel(Channel.CONFLATED))
    val applied = mutableListOf<Set<Any>>()
    val observer: (Set<Any>) -> Unit = { applied += it }
    SnapshotRegistry.applyObservers += observer
    val drain = launch { run(CheckoutSuspendLambda(signals, null, 17)) }
    SnapshotSignals.written("a", signals)
    SnapshotSignals.written("b", signals)
    until { applied == listOf(setOf("a", "b")) }
    // A write signalled after the first apply starts a second, separate apply.
    SnapshotSignals.written("c", signals)
    until { applied.size == 2 }
    // Closing the channel is what ends body 17's drain loop, so the join below returns.
    signals.channel.close()
    drain.join()
    assertTrue(signals.channel.isClosedForReceive)
    // The apply observer list belongs to SnapshotRegistry rather than to this test, so the
    // observer is taken off again for the tests that follow.
    SnapshotRegistry.applyObservers -= observer
  }

  @Test fun bringIntoViewScrollsAndInterruptsDisjointRequests() = runBlocking {
    val container = ScrollableContainer(100f, this)
    val node = ResponderNode(container)
    fun bring(top: Float, bottom: Float = top + 50f) = async { run(CheckoutSuspendLambda(node, Coordinates(Rect(0f, top, 50f, bottom)), BoundsProvider { null }, null, 10)) }
    // The rect 10..60 already lies inside the 100-high viewport, so nothing scrolls.
    bring(10f).await()
    assertEquals(0f, container.scrollOffset)

    val first = bring(150f)
    val second = bring(300f)
    second.await()
    // 150..200 and 300..350 do not overlap, so the newer request cancels the older with this
    // message.
    assertEquals("bringIntoView call interrupted by a newer, non-overlapping call", runCatching { first.await() }.exceptionOrNull()!!.message)
    // Only the newer request is served: its bottom 350 is brought to the viewport's bottom edge,
    // so 350 - 100 = 250.
    assertEquals(250f, container.scrollOffset)
    assertEquals(0, container.requests.entries.size)

    // inner is queued after outer; the newer request holds inner but only part of outer, so both go
    val outer = bring(400f, 500f)
    val inner = bring(480f, 490f)
    // The newest request is the only one awaited to completion; the other two end as cancelled.
    bring(450f, 550f).await()
    assertTrue(listOf(outer, inner).all { runCatching { it.await() }.exceptionOrNull() is CancellationException })
  }

  @Test fun channelFlowSendsFromItsProducer() = runBlocking {
    val got = mutableListOf<Any?>()
    // Both sends from the producer block reach the collector, in order, before collect returns.
    ChannelFlowSource(EmptyCoroutineContext, -3, BufferOverflow.SUSPEND) { send(1); send(2) }.collect(FlowCollector { got += it })
    assertEquals(listOf(1, 2), got)
    // An exception thrown in the producer comes out of collect with its message intact.
    val failure = runCatching { ChannelFlowSource(EmptyCoroutineContext, 0, BufferOverflow.SUSPEND) { error("no data") }.collect(FlowCollector { }) }
    assertEquals("no data", failure.exceptionOrNull()!!.message)
  }

  @Test fun taskRunnerRunsUpdatesInTurnWithinTheLimit() = runBlocking {
    val saved = mutableListOf<Any?>()
    val settings = RunnerSettings(null)
    // The runner starts from data 0 and hands each new value to the save callback.
    val runner = TaskRunner(0, this, settings) { saved += it }
    val add = BiCallable { value, _ -> (value as Int) + 1 }
    // The two updates run in turn, not on the same start value: 0 becomes 1, then 1 becomes 2.
    assertEquals(listOf(1, 2), listOf(async { runner.update(add) }, async { runner.update(add) }).map { it.await() })
    settings.spec = LimitedSpec(20)
    // Under a 20 ms limit a fast update still goes through: 2 becomes 3.
    assertEquals(3, runner.update(add))
    val slow = BiCallable { _, cont -> ContinuationUtil.startOrReturn(cont as kotlin.coroutines.Continuation<Any?>) { delay(1000) } }
    // The slow update's 1000 ms delay exceeds the 20 ms limit, so it fails with a
    // TimeoutCancellationException, and the lines below show it neither saved nor changed the
    // data.
    assertTrue(runCatching { runner.update(slow) }.exceptionOrNull() is TimeoutCancellationException)
    assertEquals(listOf(1, 2, 3), saved)
    assertEquals(3, runner.data)
  }

  @Test fun dragScrollsByEachDeltaUnderTheMutex() = runBlocking {
    val consumed = mutableListOf<Float>()
    lateinit var state: ScrollStateHolder
    // The scroll callback checks that scrolling is flagged while it consumes each delta, and it
    // consumes the whole delta.
    state = ScrollStateHolder { delta -> assertEquals(true, state.scrolling.value); consumed += delta; delta }
    val logic = ScrollLogic(state)
    val source = DragSource()
    source.deltas.send(5f)
    source.deltas.send(-2f)
    source.deltas.close()
    // Both deltas were sent and the channel closed beforehand, so the drag consumes them in order
    // and returns once the channel runs dry.
    logic.drag(source)
    assertEquals(listOf(5f, -2f), consumed)
    assertEquals(false, state.scrolling.value)
    assertSame(state.scrollScope, logic.scrollReceiver)
    // A block that throws a CancellationException lets it propagate, and scrolling is reset to
    // false all the same.
    val failed = runCatching { state.scroll(MutationPriority.Default, BiCallable { _, _ -> throw CancellationException("stopped") }) }
    assertEquals("stopped", failed.exceptionOrNull()!!.message)
    assertEquals(false, state.scrolling.value)
  }
}
