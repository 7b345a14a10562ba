/*
 * Stand-in for kotlinx.coroutines' DefaultScheduler and its shared pool: submit hands the task to
 * kotlinx's own shared threads (Dispatchers.IO for blocking tasks, Dispatchers.Default otherwise).
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DefaultTaskScheduler {
    public static final DefaultTaskScheduler INSTANCE = new DefaultTaskScheduler();
    public final Pool pool = new Pool();

    public static final class Pool {
        public void submit(Runnable task, boolean blocking, boolean tailDispatch) {
            CoroutineDispatcher dispatcher = blocking ? Dispatchers.getIO() : Dispatchers.getDefault();
            if (tailDispatch) {
                dispatcher.dispatchYield(EmptyCoroutineContext.INSTANCE, task);
            } else {
                dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, task);
            }
        }
    }
}
