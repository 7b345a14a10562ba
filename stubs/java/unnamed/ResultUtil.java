/*
 * Stand-in for Kotlin's Result helpers: rethrows the failure a resumed continuation was handed, and
 * makes the failure object a continuation is resumed with.
 */
package unnamed;

public final class ResultUtil {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
