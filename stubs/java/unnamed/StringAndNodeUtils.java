/* Stand-in for Kotlin's string concatenation helpers and Compose's key-hash updater step (NodeUpdater.applyKeyHash). */
package unnamed;

public class StringAndNodeUtils {
    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat5(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static void applyKeyHash(int keyHash, UiComposer composer, NodeSetter setter, UiComposer target, NodeSetter applier) {
        NodeUpdater.applyKeyHash(keyHash, composer, setter, applier);
    }
}
