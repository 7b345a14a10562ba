/* A one-argument callback under another name (Callback1). */
package unnamed;

public interface fe0 extends Callback1 {
}
