/* Compose's Canvas under ResultScreenKt's name (Canvases.canvas). */
package unnamed;

public class CanvasKit {
    public static void Canvas(UiModifier modifier, DrawBlock draw, UiComposer composer, int changed) {
        Canvases.canvas(modifier, draw, composer);
    }
}
