/* A no-argument callback under another name (Callback0). */
package unnamed;

public interface ud0 extends Callback0 {
}
