/* Stand-in for AndroidX's WindowInsetsAnimationCompat: an animation whose impl holds its fraction. */
package unnamed;

public final class AnimationHost {
    public final Impl impl = new Impl();

    public static final class Impl {
        private float fraction;

        public float getFraction() {
            return fraction;
        }

        public void setFraction(float fraction) {
            this.fraction = fraction;
        }
    }
}
