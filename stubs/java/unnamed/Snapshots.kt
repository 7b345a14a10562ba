/*
 * Stand-ins for Compose's global snapshot bookkeeping: the states written since the last advance
 * and the apply observers that hear them (body 17 of CheckoutSuspendLambda drains the write
 * signals), and a value that publishes its state to one waiting reader under a lock (body 24).
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

class GlobalSnapshot {
  @JvmField var modified: MutableSet<Any>? = null
}

object SnapshotRegistry {
  @JvmField val lock = Any()
  @JvmField val globalSnapshot = GlobalSnapshot()
  @JvmField val applyObservers = CopyOnWriteArrayList<(Set<Any>) -> Unit>()

  /** Hands the states written since the last advance to the apply observers. */
  @JvmStatic fun advanceGlobalSnapshot() {
    val changed = synchronized(lock) { globalSnapshot.modified.also { globalSnapshot.modified = null } } ?: return
    applyObservers.forEach { it(changed) }
  }
}

object SnapshotSignals {
  /** Raised by the first write after a drain; body 17 lowers it. */
  @JvmField val pending = AtomicBoolean()

  /** Records a written state; the first write of a batch signals the drain loop. */
  @JvmStatic fun written(state: Any, signals: MessageChannel) {
    synchronized(SnapshotRegistry.lock) {
      val modified = SnapshotRegistry.globalSnapshot.modified ?: HashSet<Any>().also { SnapshotRegistry.globalSnapshot.modified = it }
      modified.add(state)
    }
    if (pending.compareAndSet(false, true)) signals.trySend(Unit)
  }
}

/** Stand-in for kotlinx's Mutex as the compiled bodies lock it. */
class SuspendLock {
  private val mutex = Mutex()

  fun lock(cont: CoroutineContinuation): Any? = ContinuationUtil.startOrReturn(cont) { mutex.lock(null) }

  fun unlock(owner: Any?) = mutex.unlock(owner)
}

/** Tells onChanged(scope) after the states read by block are written again (the next write). */
class ReadObserver {
  fun observeReads(scope: Any, onChanged: (Any) -> Unit, block: () -> Unit) {
    block()
    val listener = object : Runnable {
      override fun run() {
        MutableValue.removeWriteListener(this)
        onChanged(scope)
      }
    }
    MutableValue.addWriteListener(listener)
  }
}

object SharedCallbacks {
  /** A read value changed: publish it again. */
  @JvmField val VALUE_CHANGED: (Any) -> Unit = { (it as ObservedValueImpl).publish() }
}

interface ObservedValue

/** Publishes its state's value (body 24) to lastValue and to the one reader waiting in awaitNext. */
class ObservedValueImpl(@JvmField val state: MutableValue, @JvmField val observer: ReadObserver?, private val scope: CoroutineScope) : ObservedValue {
  @JvmField val mutex = SuspendLock()
  @JvmField var lastValue: Any? = null
  @JvmField var waiter: CancellableWaiter? = null
  @JvmField val readBlock: () -> Unit = { state.value }

  fun publish() = CoroutinesKt.launch(scope, null, CheckoutSuspendLambda(this, null, 24), 3)

  suspend fun awaitNext(): Any? = kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { cont ->
    CancellableWaiter(1, ContinuationUtil.intercepted(cont)).also { waiter = it }.getResult()
  }
}
