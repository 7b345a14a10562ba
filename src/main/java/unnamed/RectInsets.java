/*
 * Reports insets as the fixed pixel edges of a rectangle held in mutable state, so a later setRect
 * is seen by every reader. Density and layout direction are ignored by all four getters.
 */
package unnamed;

public final class RectInsets implements InsetsSource {
    public final String name;
    public final MutableValue rectState;

    public RectInsets(PixelRect rect, String name) {
        this.name = name;
        this.rectState = StateFactory.mutableValueOf(rect);
    }

    @Override
    public final int getBottom(ScreenDensity density) {
        return getRect().bottom;
    }

    @Override
    public final int getTop(ScreenDensity density) {
        return getRect().top;
    }

    @Override
    public final int getRight(ScreenDensity density, LayoutDir direction) {
        return getRect().right;
    }

    @Override
    public final int getLeft(ScreenDensity density, LayoutDir direction) {
        return getRect().left;
    }

    public final PixelRect getRect() {
        return (PixelRect) this.rectState.getValue();
    }

    /**
     * Two instances are equal when their current rectangles match; names play no part.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RectInsets)) {
            return false;
        }
        return SharedFunctions.areSame(getRect(), ((RectInsets) obj).getRect());
    }

    public final void setRect(PixelRect rect) {
        this.rectState.setValue(rect);
    }

    @Override
    public final int hashCode() {
        // The hash comes from the name alone, while equality compares rectangles.
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        // Each edge is read from the state at call time, so the text reflects the latest setRect.
        return this.name + "(left=" + getRect().left + ", top=" + getRect().top + ", right=" + getRect().right + ", bottom=" + getRect().bottom + ")";
    }
}
