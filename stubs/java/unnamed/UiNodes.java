/* Stand-in for ComposeUiNode.Constructor: the factory of layout nodes. */
package unnamed;

public class UiNodes {
    public static final NodeFactory create = UiNode::new;
}
