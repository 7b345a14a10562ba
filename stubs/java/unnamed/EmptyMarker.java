/* Stand-in for Compose's Composer.Empty: the value of a slot nothing was remembered in. */
package unnamed;

public class EmptyMarker implements gk1 {
    @Override
    public String toString() {
        return "Empty";
    }
}
