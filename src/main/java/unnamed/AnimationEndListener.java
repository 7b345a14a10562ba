/*
 * When an animation ends, sets the host's impl fraction to its final value 1.0 and then hands the
 * host and view to Animations.dispatchOnEnd.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final AnimationHost host;
    public final View view;

    public AnimationEndListener(AnimationHost animationHost, View view) {
        this.host = animationHost;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The fraction is set before dispatching, so anything reached through dispatchOnEnd reads
        // 1.0.
        this.host.impl.setFraction(1.0f);
        Animations.dispatchOnEnd(this.host, this.view);
    }
}
