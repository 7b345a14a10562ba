/* Stand-in for a modifier node's callback interface: handles one argument. */
package unnamed;

public interface NodeCallback {
    void handle(CallbackArgument argument);
}
