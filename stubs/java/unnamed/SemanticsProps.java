/*
 * Stand-in for the delegated-property references of Compose's semantics setters, in declaration
 * order; the setters here read slots 2 (tag), 3 (marker) and 11 (traversal order).
 */
package unnamed;

public final class SemanticsProps {
    public static final PropertyRef[] properties = new PropertyRef[12];

    static {
        properties[2] = new PropertyRef("testTag");
        properties[3] = new PropertyRef("marker");
        properties[11] = new PropertyRef("traversalIndex");
    }
}
