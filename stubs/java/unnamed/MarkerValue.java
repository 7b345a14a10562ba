/* Stand-in for a semantics value whose presence alone is the setting. */
package unnamed;

public final class MarkerValue {
}
