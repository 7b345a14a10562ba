/* Stand-in for Kotlin's kotlin.jvm.internal.Lambda: the base of lambda classes, with their arity. */
package unnamed;

public abstract class CallbackBase {
    public final int arity;

    protected CallbackBase(int arity) {
        this.arity = arity;
    }
}
