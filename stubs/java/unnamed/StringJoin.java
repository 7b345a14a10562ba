/* Stand-in for Kotlin's string template concatenation. */
package unnamed;

public class StringJoin {
    public static String join(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b) {
        return join(a, b);
    }
}
