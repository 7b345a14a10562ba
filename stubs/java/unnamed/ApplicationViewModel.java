/*
 * Stand-in for AndroidX's AndroidViewModel: holds the Application and a coroutine scope
 * (SupervisorJob + Dispatchers.Main) that clear() cancels.
 */
package unnamed;

import android.app.Application;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

public class ApplicationViewModel {
    public final Application application;
    private CoroutineScope scope;

    public ApplicationViewModel(Application application) {
        this.application = application;
    }

    /**
     * First asked for after clear(), the scope is live here; AndroidX's comes back cancelled.
     */
    public final synchronized CoroutineScope getScope() {
        if (scope == null) {
            scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
        }
        return scope;
    }

    protected void onCleared() {
    }

    public final void clear() {
        if (scope != null) {
            JobKt.cancel(scope.getCoroutineContext(), null);
        }
        onCleared();
    }
}
