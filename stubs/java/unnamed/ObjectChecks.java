/* Null-safe equality under the name CheckoutSuspendLambda uses (Strings.areEqual). */
package unnamed;

public final class ObjectChecks {
    public static boolean areEqual(Object first, Object second) {
        return Strings.areEqual(first, second);
    }
}
