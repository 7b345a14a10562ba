/* The alignment of Arrangement.spacedBy under ResultScreenKt's name (SpacingAlign). */
package unnamed;

public class SpacingAlignment extends SpacingAlign {
    public SpacingAlignment(byte tag) {
        super(tag);
    }
}
