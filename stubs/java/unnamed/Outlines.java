/* Kotlin's string templates and Compose's key-hash step under ResultScreenKt's names (StringAndNodeUtils). */
package unnamed;

public class Outlines {
    public static void setHash(int keyHash, UiComposer composer, NodeSetter setter, UiComposer target, NodeSetter applier) {
        StringAndNodeUtils.applyKeyHash(keyHash, composer, setter, target, applier);
    }

    /** "#" + 3 gives "#3". */
    public static String combine(int value, String prefix) {
        return prefix + value;
    }

    public static String surround(String before, int value, String after) {
        return before + value + after;
    }

    public static String interleave(String a, int b, String c, int d, String e) {
        return interleaveBuilder(a, b, c, d, e).toString();
    }

    public static StringBuilder interleaveBuilder(String a, int b, String c, int d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
