/* Stand-in for Kotlin's Function2 as the decompiled code names it: a callback of two arguments. */
package unnamed;

public interface Callback2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    default Object call(Object first, Object second) {
        return invoke(first, second);
    }
}
