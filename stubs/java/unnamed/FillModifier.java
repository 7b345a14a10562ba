/* Stand-in for Compose's FillElement: fills a fraction of the parent's width, height or both. */
package unnamed;

public class FillModifier extends ModifierElement {
    public FillModifier(UiModifier outer, float fraction, boolean width, boolean height) {
        super(outer, FILL, new float[]{fraction}, 0L, (width ? 1 : 0) | (height ? 2 : 0), null);
    }
}
