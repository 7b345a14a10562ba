/*
 * Stand-ins for Material's HorizontalDivider (a full-width line of the given thickness, 0: one unit, and
 * colour), LinearProgressIndicator (a canvas that fills the track colour, then the progress fraction,
 * read at each draw, in the indicator colour, then runs the stop-indicator block) and ModalBottomSheet
 * with its remembered state (a bottom sheet window, the composer's dialog of the sheet kind, holding the
 * content given a column scope; dismissing it runs onDismiss).
 */
package unnamed;

import android.graphics.Paint;

public final class Material {
    public static void HorizontalDivider(UiModifier modifier, float thickness, long color, UiComposer composer, int changed) {
        UiModifier line = SizeModifiers.height(FillModifiers.fillWidth(modifier == null ? BaseModifier.INSTANCE : modifier), thickness > 0 ? thickness : 1.0F);
        BoxLayout.Box(Modifiers.background(line, color, new CornerShape(0)), composer, 0);
    }

    public static void LinearProgressIndicator(Callback0 progress, UiModifier modifier, long color, long trackColor, int strokeCap, float gapSize,
                                               Callback1 drawStopIndicator, UiComposer composer, int changed) {
        Canvases.canvas(modifier, area -> {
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

    /** The sheet state; the stand-in sheet has no drag or partial expansion to keep. */
    public static Object rememberModalBottomSheetState(UiComposer composer, int changed, int defaults) {
        Object state = composer.rememberedValue();
        if (state == RememberSentinel.EMPTY) {
            state = new Object();
            composer.updateRemembered(state);
        }
        return state;
    }

    public static void ModalBottomSheet(Callback0 onDismiss, UiModifier modifier, Object sheetState, float sheetMaxWidth, boolean gesturesEnabled,
                                        Object shape, long containerColor, long contentColor, long tonalElevation, Object scrimColor,
                                        Object dragHandle, Object properties, ComposableContent content, UiComposer composer, int changed) {
        composer.dialog(onDismiss, true, containerColor, (c, f) -> content.invoke(null, c, 0));
    }
}
