/* Stand-in for Compose's SemanticsProperties: the keys the semantics setters use. */
package unnamed;

public final class SemanticsKeys {
    public static final SemanticsKey descriptions = new SemanticsKey("ContentDescription");
    public static final SemanticsKey tag = new SemanticsKey("TestTag");
    public static final SemanticsKey marker = new SemanticsKey("Marker");
    public static final SemanticsKey traversalOrder = new SemanticsKey("TraversalIndex");
}
