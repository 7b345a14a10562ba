/* Stand-in for Compose's Composer.Empty: the value of a slot nothing was remembered in. */
package unnamed;

public class EmptyMarker {
    @Override
    public String toString() {
        return "Empty";
    }
}
