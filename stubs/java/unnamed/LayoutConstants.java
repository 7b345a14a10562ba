/* Stand-in for ComposeUiNode's setters and Alignment constants as PaymentScreen names them. */
package unnamed;

public class LayoutConstants {
    public static final NodeSetter setMeasurePolicy = (node, value) -> node.policy = (LayoutPolicy) value;
    public static final NodeSetter setLocals = (node, value) -> node.locals = (LocalValues) value;
    public static final NodeSetter setKeyHash = (node, value) -> node.keyHash = (Integer) value;
    public static final NodeSetter setModifier = (node, value) -> node.modifier = (UiModifier) value;
    /** Applies the stored key hash; the hash is already on the node, so nothing is left to do. */
    public static final NodeUpdate keyHashApplier = (node, value) -> {
    };
    public static final HorizontalAlign alignStart = new HorizontalAlign(-1);
    public static final HorizontalAlign alignCenterHorizontally = new HorizontalAlign(0);
    public static final VerticalAlignment alignCenterVertically = new VerticalAlignment(0);
}
