/* Stand-in for Kotlin's Function4: a callback of four arguments. */
package unnamed;

public interface QuadCallable extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    default Object call(Object first, Object second, Object third, Object fourth) {
        return invoke(first, second, third, fourth);
    }
}
