/* A no-argument callback under another name (Callback0). */
package unnamed;

public interface NoArgFunction extends Callback0 {
}
