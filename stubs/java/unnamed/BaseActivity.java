/*
 * Stand-in for AndroidX's ComponentActivity: an Activity that owns its lifecycle state, a view-model
 * store kept across configuration changes and cleared when it is finally destroyed, and saved state.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.Map;

public class BaseActivity extends Activity {
    /** The creation-extras key of the Application that an application view model is built over. */
    public static final String APPLICATION_KEY = "application";
    private static final String SAVED_STATE_KEY = "unnamed.BaseActivity.savedState";
    private Lifecycle.State lifecycleState = Lifecycle.State.INITIALIZED;
    private ViewModelStore viewModelStore;
    private Bundle savedState = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A store retained over a configuration change comes back; otherwise this activity starts one.
        if (viewModelStore == null) {
            Object retained = getLastNonConfigurationInstance();
            viewModelStore = retained instanceof ViewModelStore ? (ViewModelStore) retained : new ViewModelStore();
        }
        if (savedInstanceState != null && savedInstanceState.getBundle(SAVED_STATE_KEY) != null) {
            savedState = savedInstanceState.getBundle(SAVED_STATE_KEY);
        }
        super.onCreate(savedInstanceState);
        lifecycleState = Lifecycle.State.CREATED;
    }

    /** As ComponentActivity's back dispatcher: the composed content's back handler first, else the default. */
    @Override
    public void onBackPressed() {
        View content = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        if (!(content instanceof ComposeHostView) || !((ComposeHostView) content).handleBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleState = Lifecycle.State.STARTED;
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleState = Lifecycle.State.RESUMED;
    }

    @Override
    protected void onPause() {
        lifecycleState = Lifecycle.State.STARTED;
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleState = Lifecycle.State.CREATED;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleState = Lifecycle.State.DESTROYED;
        if (!isChangingConfigurations()) {
            viewModelStore.clear();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(SAVED_STATE_KEY, savedState);
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return viewModelStore;
    }

    public final Lifecycle.State getLifecycleState() {
        return lifecycleState;
    }

    /** State kept with the activity's saved instance state; it comes back when the activity is recreated. */
    public final Bundle getSavedState() {
        return savedState;
    }

    public final ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    /** Builds an application view model through its constructor that takes the Application. */
    public ViewModelStore.Factory getDefaultViewModelProviderFactory() {
        return (modelClass, extras) -> {
            try {
                return (ApplicationViewModel) modelClass.getConstructor(Application.class).newInstance(extras.get(APPLICATION_KEY));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        };
    }

    public Map<String, Object> getDefaultViewModelCreationExtras() {
        return Map.of(APPLICATION_KEY, getApplication());
    }
}
