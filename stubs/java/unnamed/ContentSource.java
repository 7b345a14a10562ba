/* Stand-in for the value lambda a progress indicator reads its progress (0..1) from. */
package unnamed;

public interface ContentSource extends Callback0 {
}
