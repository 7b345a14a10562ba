/* The app's shapes under ResultScreenKt's name (AppShapes). */
package unnamed;

public final class ShapeDefaults {
    public static final CornerShape rectangle = AppShapes.rectangle;
}
