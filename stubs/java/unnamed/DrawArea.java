/* Stand-in for Compose's DrawScope: the android.graphics.Canvas of a canvas node, its size in pixels and the density. */
package unnamed;

import android.graphics.Canvas;

public class DrawArea {
    public final Canvas canvas;
    public final float width, height, density;

    public DrawArea(Canvas canvas, float width, float height, float density) {
        this.canvas = canvas;
        this.width = width;
        this.height = height;
        this.density = density;
    }
}
