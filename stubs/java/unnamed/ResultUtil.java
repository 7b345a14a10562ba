/* Stand-in for Kotlin's Result helpers: rethrows the failure a resumed continuation was handed. */
package unnamed;

public class ResultUtil {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
