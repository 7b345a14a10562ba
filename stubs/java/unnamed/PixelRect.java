/* Stand-in for Compose's InsetsValues: four edges in pixels, equal when all four match. */
package unnamed;

public final class PixelRect {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public PixelRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PixelRect)) {
            return false;
        }
        PixelRect other = (PixelRect) obj;
        return left == other.left && top == other.top && right == other.right && bottom == other.bottom;
    }

    @Override
    public int hashCode() {
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }
}
