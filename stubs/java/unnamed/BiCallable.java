/* A two-argument callback under another name (Callback2). */
package unnamed;

public interface BiCallable extends Callback2 {
}
