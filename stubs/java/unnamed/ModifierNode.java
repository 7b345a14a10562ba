/* Stand-in for Compose's Modifier.Node: one node of a modifier chain, told when it leaves the chain or returns. */
package unnamed;

public abstract class ModifierNode {
    public void markRemoved() {
    }

    public void clearRemoved() {
    }
}
