/* A no-argument callback under another name (Callback0). */
package unnamed;

public interface Function0 extends Callback0 {
}
