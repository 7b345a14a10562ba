/* Stand-in for AndroidX's DialogFragment: supplies a dialog, hears its cancel, and knows its host. */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public abstract class DialogFragmentBase implements DialogInterface.OnCancelListener {
    public boolean showsDialog = true;
    public FragmentHost host;

    public abstract Dialog createDialog();

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
