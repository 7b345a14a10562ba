/* Kotlin's result and precondition helpers under the name CancellableAlertDialogFragment uses (ResultUtil). */
package unnamed;

public final class ResultKt extends ResultUtil {
    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }
}
