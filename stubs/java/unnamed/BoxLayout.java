/* Compose's box measure policy (BoxPolicies.create) and a Box without content, under ResultScreenKt's names. */
package unnamed;

public class BoxLayout {
    public static BoxPolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxPolicies.create(alignment, propagateMinConstraints);
    }

    public static void Box(UiModifier modifier, UiComposer composer, int changed) {
        composer.beginLayout(BoxPolicies.create(Alignment.topStart, false), modifier);
        composer.closeNode();
    }
}
