/* Stand-in for Material's Button with a text label: a button leaf (label, enabled, container colour, label style). */
package unnamed;

public class Buttons {
    public static UiNode button(String label, Callback0 onClick, UiModifier modifier, boolean enabled, long containerColor, TextStyleSpec labelStyle, UiComposer composer) {
        UiNode node = UiNode.leaf(UiNode.BUTTON, modifier);
        node.text = label;
        node.onClick = onClick;
        node.enabled = enabled;
        node.color = containerColor;
        node.style = labelStyle;
        node.locals = composer.currentLocals();
        return composer.emit(node);
    }
}
