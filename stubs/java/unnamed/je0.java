/* A two-argument callback under another name (Callback2). */
package unnamed;

public interface je0 extends Callback2 {
}
