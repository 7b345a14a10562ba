/* Stand-in for kotlinx.coroutines' DisposableHandle as the delayed tasks name it: something that can be taken out. */
package unnamed;

public interface Releasable {
    void remove();
}
