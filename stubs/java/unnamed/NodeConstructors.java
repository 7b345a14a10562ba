/* The layout node factory under another holder name (UiNodes.create). */
package unnamed;

public class NodeConstructors {
    public static final NodeFactory factory = UiNodes.create;
}
