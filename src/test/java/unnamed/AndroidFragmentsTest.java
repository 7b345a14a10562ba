/* The library fragments that live on Android views and activities, under Robolectric. */
package unnamed;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidFragmentsTest {
    @Test
    public void animationEndSetsTheFinalFractionBeforeDispatchingToTheViews() {
        // Each callback records the fraction it reads at the moment it runs, so the expected list
        // pins both the dispatch order (the parent before its child) and that the fraction was
        // already 1.0 when each callback ran.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View child = new View(parent.getContext());
        parent.addView(child);
        AnimationHost host = new AnimationHost();
        List<String> ends = new ArrayList<>();
        Animations.setCallback(parent, h -> ends.add("parent " + h.impl.getFraction()));
        Animations.setCallback(child, h -> ends.add("child " + h.impl.getFraction()));
        // The listener is given null for the animator, so the test expects the end handling to
        // work from the host and the parent view alone.
        new AnimationEndListener(host, parent).onAnimationEnd(null);
        assertEquals(List.of("parent 1.0", "child 1.0"), ends);
    }

    @Test
    public void dialogFragmentUsesThePresetDialogElseBuildsOneAndForwardsCancel() {
        // A fully set-up activity serves as the fragment host's context; the built dialog must
        // later unwrap back to this same instance.
        SignInHubActivity activity = Robolectric.buildActivity(SignInHubActivity.class).setup().get();
        CancellableAlertDialogFragment fragment = new CancellableAlertDialogFragment();
        fragment.host = new FragmentHost(activity);
        AlertDialog preset = new AlertDialog.Builder(activity).create();
        fragment.alertDialog = preset;
        // With a preset dialog, createDialog hands it back unchanged and showsDialog stays true.
        assertSame(preset, fragment.createDialog());
        assertTrue(fragment.showsDialog);

        fragment.alertDialog = null;
        Dialog built = fragment.createDialog();
        assertTrue(built instanceof AlertDialog);
        Context context = built.getContext();
        // Dialog contexts can be wrapped in ContextWrapper layers, so the loop walks base contexts
        // until it reaches the activity or a context that is no longer a wrapper; if it stops
        // anywhere else, the assertSame below fails.
        while (context != activity && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        assertSame(activity, context);
        assertFalse(fragment.showsDialog);
        // The second call returns the dialog built by the first, so the test expects it to be kept
        // rather than rebuilt.
        assertSame(built, fragment.createDialog());

        List<DialogInterface> cancelled = new ArrayList<>();
        // A cancel with no listener set must pass quietly; only the second cancel, after the
        // listener is set, is recorded.
        fragment.onCancel(built);
        fragment.onCancelListener = cancelled::add;
        fragment.onCancel(built);
        assertEquals(List.of(built), cancelled);

        CancellableAlertDialogFragment hostless = new CancellableAlertDialogFragment();
        // A fragment that never got a host throws NullPointerException from createDialog instead
        // of building a dialog.
        assertThrows(NullPointerException.class, hostless::createDialog);
    }
}
