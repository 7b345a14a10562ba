/*
 * Stand-in for Material's ModalBottomSheet and its remembered state: a bottom sheet window (the
 * composer's dialog, sheet kind) holding the content, given a column scope; dismissing it runs onDismiss.
 */
package unnamed;

public final class r31 {
    /** The sheet state; the stand-in sheet has no drag or partial expansion to keep. */
    public static Object f(bf0 composer, int changed, int defaults) {
        Object state = composer.O();
        if (state == wr.a) {
            state = new Object();
            composer.i0(state);
        }
        return state;
    }

    public static void a(ud0 onDismiss, b41 modifier, Object sheetState, float sheetMaxWidth, boolean gesturesEnabled, Object shape,
                         long containerColor, long contentColor, long tonalElevation, Object scrimColor, Object dragHandle,
                         Object properties, ComposableContent content, bf0 composer, int changed) {
        composer.dialog(onDismiss, true, containerColor, (c, f) -> content.invoke(null, c, 0));
    }
}
