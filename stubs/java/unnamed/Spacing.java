/*
 * Stand-in for Compose's Arrangement: the gap between children in dp and where they gather
 * (-1 start/top, 0 centre, 1 end/bottom, 2 space between).
 */
package unnamed;

public interface Spacing {
    float gap();

    int gravity();
}
