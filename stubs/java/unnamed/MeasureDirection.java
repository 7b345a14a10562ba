/* Stand-in for the second argument of an intrinsic height query; the delegates pass it on unread. */
package unnamed;

public interface MeasureDirection {
}
