/* Stand-in for ComposeUiNode's companion object (its getClass() is the decompiled null check). */
package unnamed;

public class NodeFactories {
    public static final NodeFactories companion = new NodeFactories();
}
