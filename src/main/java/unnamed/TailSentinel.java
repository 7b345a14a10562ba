/*
 * A modifier node that only keeps a removed flag, set by markRemoved and cleared by clearRemoved,
 * and prints as "<tail>".
 */
package unnamed;

public final class TailSentinel extends ModifierNode {
    public boolean removed;

    @Override
    public final void markRemoved() {
        this.removed = true;
    }

    @Override
    public final void clearRemoved() {
        this.removed = false;
    }

    @Override
    public final String toString() {
        return "<tail>";
    }
}
