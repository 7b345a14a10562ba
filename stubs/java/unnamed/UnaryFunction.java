/* A one-argument callback under another name (Callback1). */
package unnamed;

public interface UnaryFunction extends Callback1 {
}
