/*
 * Stand-in for Compose's layout node: what one pass emits (policy, modifier, text, button, canvas
 * or dialog window) and its children. ComposeHostView turns it into Android views.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class UiNode {
    public static final int LAYOUT = 0, TEXT = 1, BUTTON = 2, CANVAS = 3, DIALOG = 4, SHEET = 5;

    public int kind = LAYOUT;
    public LayoutPolicy policy;
    public UiModifier modifier = BaseModifier.INSTANCE;
    public LocalValues locals;
    public int keyHash;
    public final List<UiNode> children = new ArrayList<>();
    /** Text or button label. */
    public String text;
    public TextStyleSpec style;
    /** Text colour override, button or window container colour (0 = unset). */
    public long color;
    public int maxLines;
    /** Buttons: enabled and primary look; the click (or a window's dismiss) runs onClick. */
    public boolean enabled = true, primary;
    public Callback0 onClick;
    /** Canvas: the draw block, given a DrawArea. */
    public Callback1 draw;
    /** Dialog windows: stays the same while the window stays in the composition. */
    public Object identity;

    public static UiNode leaf(int kind, UiModifier modifier) {
        UiNode node = new UiNode();
        node.kind = kind;
        node.modifier = modifier == null ? BaseModifier.INSTANCE : modifier;
        return node;
    }

    /** All texts below this node (labels included), depth first; handy to read a screen. */
    public void collectTexts(List<String> out) {
        if (text != null) {
            out.add(text);
        }
        for (UiNode child : children) {
            child.collectTexts(out);
        }
    }
}
