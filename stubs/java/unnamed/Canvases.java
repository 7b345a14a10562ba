/* Stand-in for Compose's Canvas composable: a leaf whose draw block gets a DrawArea on each draw. */
package unnamed;

public class Canvases {
    public static UiNode canvas(UiModifier modifier, Callback1 draw, UiComposer composer) {
        UiNode node = UiNode.leaf(UiNode.CANVAS, modifier);
        node.draw = draw;
        return composer.emit(node);
    }
}
