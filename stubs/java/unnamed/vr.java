/* Modifier materialization under QuizUiComponents' name (Internals.materialize). */
package unnamed;

public final class vr {
    public static b41 O(bf0 composer, b41 modifier) {
        return Internals.materialize(composer, (UiModifier) modifier);
    }
}
