/*
 * Stand-ins for Compose's bring-into-view machinery (body 10 of CheckoutSuspendLambda): a child's
 * bounds in a vertically scrolling container, the container's queue of waiting requests, and the
 * waiter that suspends a request until the container has scrolled it into view.
 */
package unnamed

import androidx.compose.ui.geometry.Rect
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

typealias Bounds = Rect

object CoreUtil {
  @JvmStatic fun until(start: Int, end: Int): IntRange = start until end

  @JvmStatic fun runScoped(block: BiCallable, cont: CoroutineContinuation): Any? = ScopeUtil.runInScope(block, cont)
}

/** Where a child sits in the container's content; detached children have no bounds. */
class Coordinates(@JvmField val bounds: Bounds) {
  @JvmField var isAttached = true
}

/** The part of a child to show, in the child's own coordinates; null shows the whole child. */
fun interface BoundsProvider {
  fun bounds(): Bounds?
}

/** The container's node that answers bring-into-view requests of its children. */
class ResponderNode(@JvmField val container: ScrollableContainer) {
  @JvmField var isAttached = true
}

/** The requested area in the container's viewport, read afresh on every call; null once detached. */
class LocalBoundsLambda(private val node: ResponderNode, private val coordinates: Coordinates, private val provider: BoundsProvider) {
  fun call(): Bounds? {
    if (!node.isAttached || !coordinates.isAttached) return null
    val child = coordinates.bounds
    val part = provider.bounds() ?: Rect(0f, 0f, child.width, child.height)
    return part.translate(child.left, child.top - node.container.scrollOffset)
  }
}

class BringRequest(@JvmField val currentBounds: LocalBoundsLambda, @JvmField val continuation: CancellableWaiter)

class BringQueue {
  @JvmField val entries = RequestVector()
}

/** Compose's MutableVector as the queue uses it: an array of requests, size of them in use. */
class RequestVector {
  @JvmField var content = arrayOfNulls<Any>(16)
  @JvmField var size = 0

  fun add(index: Int, request: BringRequest) {
    if (size == content.size) content = content.copyOf(size * 2)
    System.arraycopy(content, index, content, index + 1, size - index)
    content[index] = request
    size++
  }

  fun removeAt(index: Int): BringRequest {
    val request = content[index] as BringRequest
    System.arraycopy(content, index + 1, content, index, size - index - 1)
    content[--size] = null
    return request
  }

  fun remove(request: BringRequest) {
    val index = content.indexOf(request)
    if (index in 0 until size) removeAt(index)
  }
}

/** Cancellation handler of a queued request (tag 9): takes it out of the queue. */
class ActionLambda(private val queue: BringQueue, private val request: BringRequest, private val tag: Int) : (Throwable?) -> Unit {
  override fun invoke(cause: Throwable?) {
    queue.entries.remove(request)
  }
}

/** Scrolls vertically over its content; the animation scrolls each queued request into view. */
class ScrollableContainer(@JvmField val viewport: Float, private val scope: CoroutineScope) {
  @JvmField var scrollOffset = 0f
  @JvmField val requests = BringQueue()
  @JvmField var isAnimating = false

  /** Serves the queue from its innermost (last) request, resuming each once it is shown. */
  fun launchAnimation(delayMillis: Long) {
    isAnimating = true
    scope.launch {
      delay(delayMillis)
      while (requests.entries.size > 0) {
        val request = requests.entries.removeAt(requests.entries.size - 1)
        request.currentBounds.call()?.let { scrollOffset += scrollDelta(it, viewport) }
        request.continuation.resumeWith(Unit)
      }
      isAnimating = false
    }
  }

  companion object {
    /** The scroll that shows bounds best in a viewport of the given height: none when it fits. */
    @JvmStatic fun scrollDelta(bounds: Bounds, viewport: Float): Float = when {
      bounds.top >= 0 && bounds.bottom <= viewport -> 0f
      bounds.top < 0 || bounds.height > viewport -> bounds.top
      else -> bounds.bottom - viewport
    }

    /**
     * True when no scroll would show bounds better. viewport and offset (pixels) default, by the
     * bits of defaults, to the container's viewport and no offset.
     */
    @JvmStatic fun isMaxVisible(container: ScrollableContainer, bounds: Bounds, viewport: Long, offset: Long, defaults: Int): Boolean {
      val height = if (defaults and 1 != 0) container.viewport else viewport.toFloat()
      val shift = if (defaults and 2 != 0) 0f else offset.toFloat()
      return abs(scrollDelta(bounds.translate(0f, shift), height)) <= 0.5f
    }
  }
}

/**
 * Stand-in for kotlinx's CancellableContinuationImpl as suspendCancellableCoroutine uses it:
 * getResult suspends (COROUTINE_SUSPENDED) until resumeWith or cancel decides the outcome, which
 * then resumes the delegate; initCancellability ties it to the delegate's job.
 */
class CancellableWaiter(private val mode: Int, private val delegate: CoroutineContinuation) {
  private val outcome = AtomicReference<Result<Any?>?>(null)
  private val decision = AtomicInteger()
  private var onCancel: ((Throwable?) -> Unit)? = null
  private var parent: DisposableHandle? = null

  @OptIn(InternalCoroutinesApi::class)
  fun initCancellability() {
    parent = delegate.context[Job]?.invokeOnCompletion(onCancelling = true) { cancel(it) }
  }

  fun invokeOnCancellation(handler: (Throwable?) -> Unit) {
    onCancel = handler
  }

  fun resumeWith(value: Any?) {
    decide(Result.success(value))
  }

  fun cancel(cause: Throwable?): Boolean {
    val failure = cause ?: CancellationException("Waiter was cancelled")
    return decide(Result.failure(failure)).also { if (it) onCancel?.invoke(failure) }
  }

  /** COROUTINE_SUSPENDED while undecided, else the value (or the failure thrown). */
  fun getResult(): Any? = if (decision.compareAndSet(0, 1)) CoroutineSignal.COROUTINE_SUSPENDED else outcome.get()!!.getOrThrow()

  private fun decide(result: Result<Any?>): Boolean {
    if (!outcome.compareAndSet(null, result)) return false
    parent?.dispose()
    if (!decision.compareAndSet(0, 2)) delegate.resumeWith(result)
    return true
  }
}
