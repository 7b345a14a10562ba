/*
 * A task due at a deadline in a shared delayed-task queue, compared with other tasks by deadline.
 * The _heap field links the task to its queue until remove stores the REMOVED marker, after which
 * tryInsert returns 2 and setHeap refuses. Both tryInsert and remove lock the task first and the
 * queue second, so they take the two locks in the same order.
 */
package unnamed;

public abstract class DelayedTask implements Runnable, Comparable, Releasable {
    public long deadline;
    /**
     * Starts at -1; remove passes it to queue.removeAt.
     */
    public int heapIndex;
    /**
     * Holds either the owning queue or the REMOVED marker; volatile, so reads made outside the
     * lock see the latest write.
     */
    private volatile Object _heap = null;

    public DelayedTask(long deadline) {
        this.deadline = deadline;
        this.heapIndex = -1;
    }

    @Override
    public final void remove() {
        synchronized (this) {
            Object heap = this._heap;
            Marker removed = CoroutinesKt.REMOVED;
            if (heap != removed) {
                DelayedTaskQueue queue = heap instanceof DelayedTaskQueue ? (DelayedTaskQueue) heap : null;
                if (queue != null) {
                    synchronized (queue) {
                        Object current = this._heap;
                        ConcurrentHeap owner = current instanceof ConcurrentHeap ? (ConcurrentHeap) current : null;
                        if (owner != null) {
                            queue.removeAt(this.heapIndex);
                        }
                    }
                }
                // Stored even when no queue was attached, so the task can never be queued again.
                this._heap = removed;
            }
        }
    }

    // Returns 0 when added, 1 when the event loop has completed, 2 when this task was already removed.
    public final int tryInsert(long now, DelayedTaskQueue queue, EventLoopBase eventLoop) {
        synchronized (this) {
            if (this._heap == CoroutinesKt.REMOVED) {
                return 2;
            }
            synchronized (queue) {
                DelayedTask[] tasks = queue.tasks;
                DelayedTask firstTask = tasks != null ? tasks[0] : null;
                int offset = EventLoopBase.fieldOffset;
                // An event loop whose completed flag reads 1 accepts no new tasks.
                if (UnsafeAccess.unsafe.getIntVolatile(eventLoop, EventLoopBase.completedOffset) == 1) {
                    return 1;
                }
                if (firstTask == null) {
                    queue.timeNow = now;
                } else {
                    long firstDeadline = firstTask.deadline;
                    if (firstDeadline - now < 0) {
                        now = firstDeadline;
                    }
                    long queueTime = queue.timeNow;
                    // timeNow only moves forward. Example: first deadline 100, now 150, timeNow
                    // 90; now becomes 100, timeNow becomes 100, and a task with deadline 80 is
                    // raised to 100.
                    if (now - queueTime > 0) {
                        queue.timeNow = now;
                    } else {
                        now = queueTime;
                    }
                }
                if (this.deadline - now < 0) {
                    this.deadline = now;
                }
                queue.addTask(this);
                return 0;
            }
        }
    }

    @Override
    public final int compareTo(Object obj) {
        // An earlier deadline compares as smaller.
        long difference = this.deadline - ((DelayedTask) obj).deadline;
        if (difference > 0) {
            return 1;
        }
        return difference < 0 ? -1 : 0;
    }

    public final void setHeap(DelayedTaskQueue queue) {
        if (this._heap != CoroutinesKt.REMOVED) {
            this._heap = queue;
        } else {
            Errors.illegalArgument("Failed requirement.");
        }
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.deadline + "]";
    }
}
