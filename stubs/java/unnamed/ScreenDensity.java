/* Stand-in for Compose's Density: the screen's scale, which the insets here ignore. */
package unnamed;

public interface ScreenDensity {
}
