/*
 * The result screen's draw block (tag 21, the only one): the score ring, a grey track with an arc
 * in the accent colour for the score's share of the maximum, clockwise from the top.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.RectF;

public final class DrawLambda implements DrawBlock {
    private final QuizResult result;

    public DrawLambda(QuizResult result, byte tag) {
        this.result = result;
    }

    @Override
    public Object invoke(Object scope) {
        DrawArea area = (DrawArea) scope;
        float stroke = 10 * area.density, inset = stroke / 2;
        RectF ring = new RectF(inset, inset, area.width - inset, area.height - inset);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor((int) Palette.mutedGray);
        area.canvas.drawArc(ring, 0, 360, false, paint);
        // A negative score draws no arc; more than the maximum cannot happen but would close the ring.
        double share = result.maxScore > 0 ? Math.min(1, Math.max(0, result.score / result.maxScore)) : 0;
        if (share > 0) {
            paint.setColor((int) ResultScreenKt.accentColor);
            area.canvas.drawArc(ring, -90, (float) (360 * share), false, paint);
        }
        return UnitValue.INSTANCE;
    }
}
