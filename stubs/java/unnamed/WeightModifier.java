/* Stand-in for Compose's LayoutWeightElement: a share of the row's or column's free space. */
package unnamed;

public class WeightModifier extends ModifierElement {
    public WeightModifier(float weight, boolean fill) {
        super(BaseModifier.INSTANCE, WEIGHT, new float[]{weight}, 0L, fill ? 1 : 0, null);
    }
}
