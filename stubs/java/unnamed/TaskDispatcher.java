/*
 * Stand-in for kotlinx.coroutines' CoroutineDispatcher as the scheduler's dispatchers extend it:
 * dispatch takes a TaskContext, and limitedParallelism is kotlinx's limited view of this dispatcher.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Every dispatch and dispatchYield taking a CoroutineContext drops that context and passes a null
 * TaskContext to the abstract dispatch.
 */
public abstract class TaskDispatcher extends CoroutineDispatcher {
    public abstract void dispatch(TaskContext context, Runnable runnable);

    public void dispatchYield(TaskContext context, Runnable runnable) {
        dispatch(context, runnable);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        dispatch((TaskContext) null, runnable);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable runnable) {
        dispatchYield((TaskContext) null, runnable);
    }

    public TaskDispatcher limitedParallelism(int parallelism) {
        CoroutineDispatcher limited = super.limitedParallelism(parallelism, null);
        return new TaskDispatcher() {
            @Override
            public void dispatch(TaskContext context, Runnable runnable) {
                limited.dispatch(EmptyCoroutineContext.INSTANCE, runnable);
            }
        };
    }
}
