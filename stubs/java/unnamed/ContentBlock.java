/* Stand-in for a composable content lambda (composer, change bits) as Material's toggle button takes it. */
package unnamed;

public interface ContentBlock extends Callback2 {
}
