/* Stand-in for the alignment lambda of Arrangement.spacedBy; tag 0 gathers children at the start. */
package unnamed;

public class SpacingAlign {
    public final int gravity;

    public SpacingAlign(byte tag) {
        this.gravity = tag == 0 ? -1 : tag == 1 ? 0 : 1;
    }
}
