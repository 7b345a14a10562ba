/* Stand-in for Compose's IntrinsicMeasureScope; the delegates pass it on unread. */
package unnamed;

public interface MeasureContext {
}
