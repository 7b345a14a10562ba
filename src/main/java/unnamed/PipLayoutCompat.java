/*
 * Static helpers that call two Android framework methods: reading the picture-in-picture
 * transition flag, and turning off bounds-for-width on a StaticLayout.Builder.
 */
package unnamed;

import android.app.PictureInPictureUiState;
import android.text.StaticLayout;

public abstract class PipLayoutCompat {
    public static void readPipState(PictureInPictureUiState pipState) {
        pipState.isTransitioningToPip();
    }

    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }
}
