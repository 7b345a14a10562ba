/* Stand-in for Compose's Arrangement.Horizontal (Spacing). */
package unnamed;

public interface HorizontalArrangement extends Spacing {
}
