/* Modifier materialization under another name (Internals.materialize). */
package unnamed;

public class ModifierMaterializer {
    public static UiModifier materialize(UiComposer composer, UiModifier modifier) {
        return Internals.materialize(composer, modifier);
    }
}
