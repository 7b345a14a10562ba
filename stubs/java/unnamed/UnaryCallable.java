/* A one-argument callback under another name (Callback1). */
package unnamed;

public interface UnaryCallable extends Callback1 {
}
