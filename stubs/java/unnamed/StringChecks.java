/* Stand-in for Kotlin's CharSequence.isBlank as the decompiled code calls it. */
package unnamed;

public final class StringChecks {
    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
