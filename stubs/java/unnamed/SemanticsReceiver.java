/* Stand-in for Compose's SemanticsPropertyReceiver: takes a value for a semantics key. */
package unnamed;

public interface SemanticsReceiver {
    void set(SemanticsKey key, Object value);
}
