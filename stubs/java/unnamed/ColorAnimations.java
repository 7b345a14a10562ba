/*
 * Stand-in for Compose's animateColorAsState: a remembered AnimatedValue holding a HashConstants
 * colour. Frames are not replayed here, so the value reaches the target on the pass it changes.
 */
package unnamed;

public class ColorAnimations {
    public static AnimatedValue animate(long target, TransitionSpec spec, UiComposer composer) {
        Object state = composer.rememberedValue();
        if (state == RememberSentinel.EMPTY) {
            state = new AnimatedValue();
            composer.remember(state);
        }
        ((AnimatedValue) state).value = new HashConstants(target);
        return (AnimatedValue) state;
    }
}
