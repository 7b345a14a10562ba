/* Stand-in for Compose's materializeModifier: no composed modifiers here, so the chain stays as it is. */
package unnamed;

public class Internals {
    public static UiModifier materialize(UiComposer composer, UiModifier modifier) {
        return modifier;
    }
}
