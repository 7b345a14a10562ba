/* Stand-in for Compose's ScrollState: the remembered scroll offset in pixels. */
package unnamed;

public class ScrollPosition {
    public int value;
}
