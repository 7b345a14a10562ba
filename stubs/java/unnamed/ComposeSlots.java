/* The node setters and alignments under the names ProgressIndicatorContent and IconButtonContent use (LayoutConstants). */
package unnamed;

public class ComposeSlots {
    public static final SlotSetter setPolicy = LayoutConstants.setMeasurePolicy::set;
    public static final SlotSetter setLocals = LayoutConstants.setLocals::set;
    public static final SlotSetter setKeyHash = LayoutConstants.setKeyHash::set;
    public static final SlotSetter keyHashUpdate = LayoutConstants.keyHashApplier::set;
    public static final SlotSetter setModifier = LayoutConstants.setModifier::set;
    public static final VerticalAlignment rowAlignment = LayoutConstants.alignCenterVertically;
    public static final Alignment boxAlignment = Alignment.center;
}
