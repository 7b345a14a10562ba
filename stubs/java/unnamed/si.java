/* Box under QuizUiComponents' names: c the box measure policy (BoxPolicies), a an empty box (BoxLayout.Box). */
package unnamed;

public final class si {
    public static d21 c(Alignment alignment, boolean propagateMinConstraints) {
        return new d21(alignment, propagateMinConstraints);
    }

    public static void a(b41 modifier, bf0 composer, int changed) {
        BoxLayout.Box((UiModifier) modifier, composer, changed);
    }
}
