/*
 * A modifier node whose callback ignores every argument it gets.
 */
package unnamed;

public final class NoOpCallback extends ModifierNode implements NodeCallback {
    @Override
    public final void handle(CallbackArgument argument) {
    }
}
