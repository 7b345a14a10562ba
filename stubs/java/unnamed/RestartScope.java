/*
 * Stand-in for Compose's RecomposeScope: keeps the block that would rerun a function. The host
 * recomposes from the root, so the block is stored but never replayed.
 */
package unnamed;

public class RestartScope {
    public Object updateBlock;

    public void update(Object block) {
        updateBlock = block;
    }
}
