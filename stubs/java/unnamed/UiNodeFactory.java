/* ComposeUiNode's companion under ResultScreenKt's name (NodeFactories.companion). */
package unnamed;

public class UiNodeFactory {
    public static final NodeFactories companion = NodeFactories.companion;
}
