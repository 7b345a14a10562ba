/*
 * Sends tasks to the shared default scheduler's pool with true as the first submit flag.
 * dispatchYield differs only by passing true as the third flag.
 */
package unnamed;

public final class IoDispatcher extends TaskDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public final void dispatch(TaskContext context, Runnable runnable) {
        DefaultTaskScheduler.INSTANCE.pool.submit(runnable, true, false);
    }

    @Override
    public final void dispatchYield(TaskContext context, Runnable runnable) {
        DefaultTaskScheduler.INSTANCE.pool.submit(runnable, true, true);
    }

    @Override
    public final TaskDispatcher limitedParallelism(int parallelism) {
        Internals.checkParallelism(parallelism);
        // A limit at or above the pool's maximum size returns this same dispatcher; smaller limits
        // are handled by the base class.
        if (parallelism >= SchedulerLimits.maxPoolSize) {
            return this;
        }
        return super.limitedParallelism(parallelism);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
