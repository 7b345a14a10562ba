/* Stand-in for kotlinx.coroutines' DelayedTaskQueue: the event loop's heap of delayed tasks and its time, which only moves forward. */
package unnamed;

public final class DelayedTaskQueue extends ConcurrentHeap {
    public long timeNow;

    public DelayedTaskQueue(long timeNow) {
        this.timeNow = timeNow;
    }
}
