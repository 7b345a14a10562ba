/* The app's shapes. */
package unnamed;

public final class AppShapes {
    public static final CornerShape rectangle = new CornerShape(0);
    /**
     * Corner value 12, shared by AppWidgets' card clip, background, border and notice box.
     */
    public static final CornerShape card = new CornerShape(12);
}
