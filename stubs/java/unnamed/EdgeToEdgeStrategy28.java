/* Stand-in for AndroidX's edge-to-edge impl for API 28: as below 28, and content may reach into the cutout on short edges. */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

public class EdgeToEdgeStrategy28 extends EdgeToEdgeStrategy {
    @Override
    public void configureWindow(Window window) {
        setCutoutMode(window, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
    }

    static void setCutoutMode(Window window, int mode) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = mode;
        window.setAttributes(attributes);
    }
}
