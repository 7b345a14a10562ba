/*
 * A BaseLayout whose dispatchDraw and dispatchGetDisplayList overrides are empty, so those calls
 * do nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

public final class NoDrawView extends BaseLayout {
    @Override
    public final void dispatchDraw(Canvas canvas) {
    }

    @Override
    public final void dispatchGetDisplayList() {
    }

    public NoDrawView(Context context) {
        super(context);
    }
}
