/* Stand-in for AndroidX's EdgeToEdge.kt: the strategy for this SDK level, picked once and then reused. */
package unnamed;

public final class EdgeToEdge {
    public static EdgeToEdgeStrategy impl;
}
