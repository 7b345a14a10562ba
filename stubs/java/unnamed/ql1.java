/* Kotlin's string template joins and the node key-hash step under QuizUiComponents' names (StringAndNodeUtils). */
package unnamed;

public final class ql1 {
    public static String h(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }

    public static String i(String a, String b, String c) {
        return StringAndNodeUtils.concat3(a, b, c);
    }

    public static String k(StringBuilder prefix, String a, String b) {
        return prefix.append(a).append(b).toString();
    }

    public static void r(int keyHash, bf0 composer, bp setter, bf0 target, r0 applier) {
        StringAndNodeUtils.applyKeyHash(keyHash, composer, setter, target, applier);
    }
}
