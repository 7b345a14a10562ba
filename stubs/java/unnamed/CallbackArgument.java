/* Stand-in for the value a NodeCallback is handed. */
package unnamed;

public interface CallbackArgument {
}
