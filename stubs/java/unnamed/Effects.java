/*
 * Stand-in for Compose's LaunchedEffect, DisposableEffect and the activity's BackHandler. Effects
 * start after the pass on the host's main-dispatcher scope, keyed; a key change or the host's
 * detach cancels them (a disposable effect's result is disposed: Runnable or Function0).
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public class Effects {
    public static void launchEffect(Callback2 block, UiComposer composer, Object key) {
        composer.effect(key, block, true);
    }

    public static void disposableEffect(Object key, Callback1 effect, UiComposer composer) {
        composer.effect(key, effect, false);
    }

    public static void backHandler(boolean enabled, Callback0 onBack, UiComposer composer, int changed) {
        composer.backHandler(enabled, onBack);
    }

    /** A running effect, remembered in its group. */
    static final class Handle implements UiComposer.Forgettable {
        final Object block;
        final boolean launched;
        final CoroutineScope scope;
        Job job;
        Object disposer;
        boolean forgotten;

        Handle(Object block, boolean launched, CoroutineScope scope) {
            this.block = block;
            this.launched = launched;
            this.scope = scope;
        }

        @SuppressWarnings("unchecked")
        void start() {
            if (forgotten) {
                return;
            }
            if (launched) {
                job = BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (Function2) block);
            } else {
                disposer = ((Callback1) block).invoke(this);
            }
        }

        @Override
        public void forget() {
            forgotten = true;
            if (job != null) {
                job.cancel(null);
            }
            if (disposer instanceof Runnable) {
                ((Runnable) disposer).run();
            } else if (disposer instanceof Function0) {
                ((Function0<?>) disposer).invoke();
            }
            disposer = null;
        }
    }
}
