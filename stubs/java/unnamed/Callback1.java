/* Stand-in for Kotlin's Function1 as the decompiled code names it: a callback of one argument. */
package unnamed;

public interface Callback1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
