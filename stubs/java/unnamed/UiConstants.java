/* The node setters and alignments under ResultScreenKt's names (LayoutConstants, Alignment). */
package unnamed;

public class UiConstants {
    public static final NodeUpdate setPolicy = LayoutConstants.setMeasurePolicy::set;
    public static final NodeUpdate setLocals = LayoutConstants.setLocals::set;
    public static final NodeUpdate setHash = LayoutConstants.setKeyHash::set;
    public static final NodeUpdate setModifier = LayoutConstants.setModifier::set;
    public static final NodeAction hashApplier = LayoutConstants.keyHashApplier::set;
    public static final HorizontalAlignment start = LayoutConstants.alignStart;
    public static final HorizontalAlignment centerHorizontally = LayoutConstants.alignCenterHorizontally;
    public static final VerticalAlignment centerVertically = LayoutConstants.alignCenterVertically;
    public static final VerticalAlignment top = new VerticalAlignment(-1);
    public static final Alignment center = Alignment.center;
    public static final Alignment topStart = Alignment.topStart;
}
