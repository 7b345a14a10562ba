/* Stand-in for Compose's WindowInsets: the inset of each edge in pixels. */
package unnamed;

public interface InsetsSource {
    int getLeft(ScreenDensity density, LayoutDir direction);

    int getTop(ScreenDensity density);

    int getRight(ScreenDensity density, LayoutDir direction);

    int getBottom(ScreenDensity density);
}
