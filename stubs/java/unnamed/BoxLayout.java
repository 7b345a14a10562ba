/*
 * Compose's box measure policy (BoxPolicies.create) and a Box without content, under ResultScreenKt's names,
 * and Spacer: an empty node that takes only its modifier's size or weight.
 */
package unnamed;

public class BoxLayout {
    public static BoxPolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxPolicies.create(alignment, propagateMinConstraints);
    }

    public static void Box(UiModifier modifier, UiComposer composer, int changed) {
        composer.beginLayout(BoxPolicies.create(Alignment.topStart, false), modifier);
        composer.closeNode();
    }

    public static void Spacer(UiComposer composer, UiModifier modifier) {
        Box(modifier, composer, 0);
    }
}
