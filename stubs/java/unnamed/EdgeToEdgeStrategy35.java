/* Stand-in for AndroidX's edge-to-edge impl for API 35: as 30, but the system draws the bars transparent itself. */
package unnamed;

import android.view.Window;

public class EdgeToEdgeStrategy35 extends EdgeToEdgeStrategy30 {
    /** From API 35 an app's bar colours have no effect, so none are set. */
    @Override
    void clearBarColors(Window window) {
    }
}
