/*
 * Stand-in for Compose's MeasurePolicy of Column, Row and Box: kind, arrangement and alignment.
 * ComposeHostView lays a column or row out as a LinearLayout and a box as a FrameLayout.
 */
package unnamed;

public class LayoutPolicy {
    public static final int COLUMN = 0, ROW = 1, BOX = 2;

    public final int kind;
    public final Spacing arrangement;
    public final Alignment alignment;
    public final boolean propagateMinConstraints;

    public LayoutPolicy(int kind, Spacing arrangement, Alignment alignment, boolean propagateMinConstraints) {
        this.kind = kind;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }
}
