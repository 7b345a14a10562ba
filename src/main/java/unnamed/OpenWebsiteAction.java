/* The "pay on the website" buttons: opens the website's passes page in the browser (ACTION_VIEW). */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class OpenWebsiteAction extends CallbackBase implements Callback0 {
    public static final String WEBSITE = "https://examprep.example/passes";
    public final Context context;
    public final byte tag;

    public OpenWebsiteAction(Context context, byte tag) {
        super(0);
        this.context = context;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(WEBSITE));
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK; an Activity context opens the browser without it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The browser is opened for the fixed passes page; nothing is passed back, and the
        // purchase state in the view model is left unchanged.
        context.startActivity(intent);
        return UnitValue.INSTANCE;
    }
}
