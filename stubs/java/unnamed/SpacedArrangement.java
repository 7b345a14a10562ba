/* Stand-in for Compose's Arrangement.spacedBy: a fixed gap, children gathered as the alignment says. */
package unnamed;

public class SpacedArrangement implements VerticalArrangement, HorizontalArrangement {
    public final float space;
    public final SpacingAlign align;

    public SpacedArrangement(float space, SpacingAlign align) {
        this.space = space;
        this.align = align;
    }

    @Override
    public float gap() {
        return space;
    }

    @Override
    public int gravity() {
        return align == null ? -1 : align.gravity;
    }
}
