/*
 * Supplies the dialog for a dialog fragment and forwards cancellation to an optional listener. A
 * preset alertDialog is always returned first; otherwise one empty AlertDialog is built from the
 * host activity on the first request and reused after that.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import kotlin.jvm.internal.Intrinsics;

public class CancellableAlertDialogFragment extends DialogFragmentBase {
    public AlertDialog alertDialog;
    public DialogInterface.OnCancelListener onCancelListener;
    public AlertDialog createdDialog;

    @Override
    public final Dialog createDialog() {
        AlertDialog alertDialog = this.alertDialog;
        if (alertDialog != null) {
            return alertDialog;
        }
        // Cleared only on the lazily built path; returning a preset dialog leaves showsDialog as
        // it was.
        this.showsDialog = false;
        AlertDialog alertDialog2 = this.createdDialog;
        if (alertDialog2 == null) {
            FragmentHost host = this.host;
            SignInHubActivity activity = host == null ? null : host.activity;
            // The host activity is checked to be non-null before the builder uses it as its
            // context.
            Intrinsics.checkNotNull(activity);
            alertDialog2 = new AlertDialog.Builder(activity).create();
            this.createdDialog = alertDialog2;
        }
        return alertDialog2;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.onCancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }
}
