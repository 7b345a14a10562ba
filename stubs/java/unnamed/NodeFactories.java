/* Stand-in for ComposeUiNode's companion object (its getClass() is the decompiled null check). */
package unnamed;

public class NodeFactories {
    public static final NodeFactories companion = new NodeFactories();
    /** The layout node factory under ResultScreenKt's names (UiNodes.create). */
    public static final NodeConstructor uiNode = UiNodes.create::create;
}
