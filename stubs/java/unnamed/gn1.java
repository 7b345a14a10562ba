/*
 * Stand-in for Material's LinearProgressIndicator: a canvas that fills the track colour, then the
 * progress fraction (read at each draw) in the indicator colour, then runs the stop-indicator block.
 */
package unnamed;

import android.graphics.Paint;

public final class gn1 {
    public static void b(ud0 progress, b41 modifier, long color, long trackColor, int strokeCap, float gapSize, fe0 drawStopIndicator,
                         bf0 composer, int changed) {
        Canvases.canvas((UiModifier) modifier, area -> {
            DrawArea draw = (DrawArea) area;
            Paint paint = new Paint();
            paint.setColor((int) trackColor);
            draw.canvas.drawRect(0, 0, draw.width, draw.height, paint);
            float fraction = Math.max(0F, Math.min(1F, ((Number) progress.invoke()).floatValue()));
            paint.setColor((int) color);
            draw.canvas.drawRect(0, 0, draw.width * fraction, draw.height, paint);
            drawStopIndicator.invoke(draw);
            return UnitValue.INSTANCE;
        }, composer);
    }
}
