/* Stand-in for Compose's AnimationSpec: the duration of a colour change in milliseconds. */
package unnamed;

public class TransitionSpec {
    public final int durationMillis;

    public TransitionSpec(int durationMillis) {
        this.durationMillis = durationMillis;
    }
}
