/*
 * Stand-in for small Kotlin and AndroidX helpers that the decompiled code calls through one holder:
 * null-safe equality, a view model's coroutine scope and Material's linear progress indicator.
 */
package unnamed;

import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;

public final class Strings {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static CoroutineScope scopeOf(ApplicationViewModel viewModel) {
        return viewModel.getScope();
    }

    /** A linear progress indicator (240 x 4 by default): the track when showTrack, then the progress() fraction. */
    public static void render(UiModifier modifier, NoArgFunction progress, boolean showTrack, UiComposer composer, int changed) {
        Canvases.canvas(SizeModifiers.size(modifier, 240.0F, 4.0F), area -> {
            DrawArea a = (DrawArea) area;
            android.graphics.Paint paint = new android.graphics.Paint();
            if (showTrack) {
                paint.setColor(0xFFDADCE0);
                a.canvas.drawRect(0, 0, a.width, a.height, paint);
            }
            float fraction = Math.max(0, Math.min(1, ((Number) progress.invoke()).floatValue()));
            paint.setColor(0xFF1A56DB);
            a.canvas.drawRect(0, 0, a.width * fraction, a.height, paint);
            return UnitValue.INSTANCE;
        }, composer);
    }
}
