/*
 * Stand-in for kotlinx.coroutines' EventLoopImplBase as DelayedTask reads it: the delayed-task queue
 * and the completed flag (1 once the loop has shut down), read through Unsafe at their offsets.
 */
package unnamed;

public class EventLoopBase {
    public static final int fieldOffset = (int) UnsafeAccess.offsetOf(EventLoopBase.class, "delayed");
    public static final long completedOffset = UnsafeAccess.offsetOf(EventLoopBase.class, "completed");
    public volatile DelayedTaskQueue delayed;
    public volatile int completed;
}
