/* Kotlin's two-part string join under QuizUiComponents' name (StringJoin). */
package unnamed;

public final class ju1 {
    public static String f(String a, String b) {
        return StringJoin.join(a, b);
    }
}
