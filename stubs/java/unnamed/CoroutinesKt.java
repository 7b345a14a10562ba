/*
 * Stand-in for kotlinx.coroutines' top-level functions as the decompiled code calls them; launch
 * hands to kotlinx launch (the last argument is Kotlin's default-argument mask).
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class CoroutinesKt {
    // kotlinx's REMOVED_TASK symbol: a delayed task's heap field holds it once the task was removed.
    public static final Marker REMOVED = new Marker("REMOVED_TASK");

    public static LaunchedJob launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return new LaunchedJob(BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block));
    }
}
