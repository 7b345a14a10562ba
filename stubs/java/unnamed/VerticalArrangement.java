/* Stand-in for Compose's Arrangement.Vertical (Spacing). */
package unnamed;

public interface VerticalArrangement extends Spacing {
}
