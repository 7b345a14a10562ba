/* Stand-in for Kotlin's Function3: a callback of three arguments. */
package unnamed;

public interface TriCallable extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    default Object call(Object first, Object second, Object third) {
        return invoke(first, second, third);
    }
}
