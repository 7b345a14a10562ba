/* Stand-in for Kotlin's CharSequence.indexOf(String, startIndex, ignoreCase) with its defaults mask. */
package unnamed;

public final class StringSearch {
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaults) {
        return kotlin.text.StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }
}
