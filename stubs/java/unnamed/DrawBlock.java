/* Stand-in for a Canvas draw block (DrawScope.() -> Unit): called with the DrawArea of each draw. */
package unnamed;

public interface DrawBlock extends Callback1 {
}
