/* The library fragments that run on kotlinx coroutines: the request queue, the IO dispatcher and the long-press job. */
package unnamed

import androidx.compose.ui.geometry.*
import androidx.compose.ui.input.pointer.*
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit.SECONDS
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.*
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import org.junit.Assert.*
import org.junit.Test

class CoroutineFragmentsTest {
    /**
     * Starting undispatched puts the entry into the queue before launch returns, so the queue
     * holds every request by the time the test acts on it.
     */
    private fun CoroutineScope.pending(queue: RequestQueue, outcomes: MutableList<String>, leaveOnCancel: Boolean = true) =
        launch(start = CoroutineStart.UNDISPATCHED) {
            outcomes += try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val entry = RequestEntry(continuation)
                    queue.requests.add(entry)
                    // Removing the entry on cancellation is what the queue's cancelAll relies on
                    // to empty its list.
                    if (leaveOnCancel) continuation.invokeOnCancellation { queue.requests.remove(entry) }
                }
                "resumed"
            } catch (e: CancellationException) {
                // The outcome is the cancellation's own message, so each request shows which
                // cancel reached it.
                e.message!!
            }
        }

    @Test
    fun requestQueueCancelsOrResumesEveryPendingRequest() = runBlocking {
        val outcomes = mutableListOf<String>()
        val cancelling = RequestQueue(0)
        val cancelled = List(3) { pending(cancelling, outcomes) }
        // One cancelAll empties the list at once and ends all three requests with "gone".
        cancelling.cancelAll(CancellationException("gone"))
        assertEquals(0, cancelling.requests.size)
        cancelled.joinAll()
        assertEquals(List(3) { "gone" }, outcomes)

        outcomes.clear()
        val resuming = RequestQueue(1)
        val resumed = List(2) { pending(resuming, outcomes) }
        // resumeAll resumes both waiting requests and leaves the list empty.
        resuming.resumeAll()
        assertEquals(0, resuming.requests.size)
        resumed.joinAll()
        assertEquals(listOf("resumed", "resumed"), outcomes)

        // A request that stays in the list after its cancel breaks the queue's rule.
        val stuck = RequestQueue(0)
        val job = pending(stuck, outcomes, leaveOnCancel = false)
        // With the entry left in the list after its cancel, cancelAll throws
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { stuck.cancelAll(CancellationException("stuck")) }
        job.join()
    }

    @Test
    fun ioDispatcherRunsOnTheSharedPoolAndLimitsBelowItsMaximum() {
        val io = IoDispatcher.INSTANCE
        val ran = CountDownLatch(2)
        io.dispatch(null, Runnable { ran.countDown() })
        io.dispatchYield(null, Runnable { ran.countDown() })
        // Both dispatch and dispatchYield run their task; the null context is not needed for it.
        assertTrue(ran.await(5, SECONDS))

        // Asking for the pool's full size gives back the dispatcher itself, while a limit of 0 is
        // rejected.
        assertSame(io, io.limitedParallelism(SchedulerLimits.maxPoolSize))
        assertThrows(IllegalArgumentException::class.java) { io.limitedParallelism(0) }
        val two = io.limitedParallelism(2)
        val running = AtomicInteger()
        val most = AtomicInteger()
        val done = CountDownLatch(6)
        repeat(6) {
            two.dispatch(null, Runnable {
                // most keeps the highest number of tasks seen running at once; with six 50 ms
                // tasks, 2 shows both that the limit held and that it was actually reached.
                most.accumulateAndGet(running.incrementAndGet(), ::maxOf)
                Thread.sleep(50)
                running.decrementAndGet()
                done.countDown()
            })
        }
        assertTrue(done.await(5, SECONDS))
        assertEquals(2, most.get())
    }

    /**
     * The host's part: runs the restricted gesture block as its own coroutine (as Compose does) and
     * feeds it frames, each through the Initial, Main and Final passes, timed by the frames' uptimes.
     */
    private class Frames(private val frames: List<PointerEvent>) : PointerInputScope, AwaitPointerEventScope, Density by Density(1f) {
        /**
         * Fixed sizes and timeouts; the 400 ms long-press timeout is what decides which gestures
         * below count as long.
         */
        override val size = IntSize(100, 100)
        override val extendedTouchPadding = Size.Zero
        override val viewConfiguration = object : ViewConfiguration {
            override val longPressTimeoutMillis = 400L
            override val doubleTapTimeoutMillis = 300L
            override val doubleTapMinTimeMillis = 40L
            override val touchSlop = 8f
        }
        /**
         * index, pass and currentEvent track the frame last delivered; deadline holds the frame
         * time set by withTimeout; waiting and waitingPass hold where the block suspended and the
         * pass it asked for.
         */
        override var currentEvent = PointerEvent(emptyList())
        val finished = CompletableDeferred<Unit>()
        private var index = -1
        private var pass = PointerEventPass.Final
        private var deadline = Long.MAX_VALUE
        private var waiting: Continuation<PointerEvent>? = null
        private var waitingPass = PointerEventPass.Main

        override suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R {
            var result: Result<R>? = null
            // The block starts at once on this thread and runs until it suspends in
            // awaitPointerEvent, or finishes and stores its result.
            block.startCoroutine(this, Continuation(EmptyCoroutineContext) { result = it })
            while (true) {
                result?.let { return it.getOrThrow() }
                val awaiting = waiting!!
                // Each turn answers the block's pending wait with the next frame, or with the
                // failure next threw, then loops until the block has a result; a block that
                // suspends anywhere else leaves waiting null.
                awaiting.resumeWith(try { Result.success(next(waitingPass)) } catch (e: Throwable) { Result.failure(e) })
            }
        }

        /**
         * Only records the continuation and the pass; the loop in awaitPointerEventScope resumes
         * it.
         */
        override suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvent = suspendCoroutine {
            waitingPass = pass
            waiting = it
        }

        // Yields first, so coroutines the block launched run between frames.
        private suspend fun next(pass: PointerEventPass): PointerEvent {
            yield()
            // Passes are ordered Initial, Main, Final, so asking for a pass no later than the last
            // one delivered moves to the next frame: after Main on frame 0, Final stays on frame
            // 0, and Main again moves to frame 1.
            val next = if (pass <= this.pass) index + 1 else index
            if (next == frames.size) {
                finished.complete(Unit)
                // Past the last frame the run is marked finished and the block never gets another
                // event, so it waits until the test cancels it.
                awaitCancellation()
            }
            // Only a move to a new frame can time out: with the deadline 0 + 400, the frame at 100
            // is delivered and the frame at 900 throws instead.
            if (next != index && frames[next].changes[0].uptimeMillis >= deadline) throw PointerEventTimeoutCancellationException(0)
            index = next
            this.pass = pass
            currentEvent = frames[next]
            return currentEvent
        }

        override suspend fun <T> withTimeout(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T {
            // The deadline counts from the current frame's uptime, not the clock, and the finally
            // clears it once the block ends.
            deadline = currentEvent.changes[0].uptimeMillis + timeMillis
            try {
                return block()
            } finally {
                deadline = Long.MAX_VALUE
            }
        }
    }

    // A press at start, moves at start + each offset, the last one the release.
    private fun gesture(start: Long, type: PointerType, vararg moves: Long): List<PointerEvent> {
        // For gesture(0, Touch, 100, 900) the times are 0, 100 and 900: down at every frame but
        // the last, with each change's previous time taken from the frame before.
        val times = listOf(start) + moves.map { start + it }
        return times.indices.map { i ->
            PointerEvent(listOf(PointerInputChange(
                PointerId(start), times[i], Offset(10f, 10f), i < times.size - 1, 1f,
                times[maxOf(i - 1, 0)], Offset(10f, 10f), i > 0, isInitiallyConsumed = false, type = type)))
        }
    }

    @Test
    fun syncJobLaunchesOnHoldOncePerLongTouchOrStylusPress() = runBlocking {
        // Releases come at 900, 100, 900 and 500 ms: the quick touch lets go before the 400 ms
        // timeout, and the mouse press is long but is a mouse.
        val longTouch = gesture(0, PointerType.Touch, 100, 900)
        val quickTouch = gesture(1000, PointerType.Touch, 100)
        val longMouse = gesture(2000, PointerType.Mouse, 900)
        val longStylus = gesture(3000, PointerType.Stylus, 500)
        val input = Frames(longTouch + quickTouch + longMouse + longStylus)
        // An unlimited channel lets each gesture's send finish without waiting for the test to
        // receive.
        val ended = Channel<MutableStateFlow<Boolean>>(Channel.UNLIMITED)
        val gestures = launch {
            (input as PointerInputScope).syncJob(this@runBlocking) { pressed ->
                assertTrue(pressed.value)
                // The block sees pressed true when it starts and waits for the release to turn it
                // false.
                pressed.first { !it }
                ended.send(pressed)
            }
        }
        input.finished.await()
        // Exactly two presses launched the block, each with its own flow, and no third result
        // follows.
        assertNotSame(withTimeout(5000) { ended.receive() }, withTimeout(5000) { ended.receive() })
        assertTrue(ended.tryReceive().isFailure)
        val releases = listOf(longTouch, quickTouch, longMouse, longStylus).map { it.last().changes[0].isConsumed }
        // Only the two presses that launched the block have their release consumed.
        assertEquals(listOf(true, false, false, true), releases)
        // The gesture loop is left waiting after the last frame, so it is cancelled here.
        gestures.cancel()
    }
}
