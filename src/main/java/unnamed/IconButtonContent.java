/*
 * Renders the body of a toggle-style button: a box whose content sees an animated color, with an
 * extra modifier when the button is clickable and either focused or toggled. The target color is
 * disabled, checked or unchecked depending on the enabled and toggled flags, and it is animated
 * with $shape. The box node is created on first composition and reused afterwards, and its policy,
 * locals, key hash and modifier are written before the content runs.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class IconButtonContent implements BinaryFunction {
    public final ToggleColors $colors;
    public final boolean $toggled;
    public final boolean $enabled;
    public final TransitionSpec $shape;
    public final ContentBlock onClick;
    public final boolean $focused;
    public final ContentBlock $content;

    public IconButtonContent(final ToggleColors $colors, final boolean $toggled, final boolean $enabled,
                             final TransitionSpec $shape, final ContentBlock onClick, final boolean $focused, final ContentBlock $content) {
        this.$colors = $colors;
        this.$toggled = $toggled;
        this.$enabled = $enabled;
        this.$shape = $shape;
        this.onClick = onClick;
        this.$focused = $focused;
        this.$content = $content;
    }

    @Override
    public final Object render(final Object o, final Object o2) {
        final UiComposer composer = (UiComposer) o;
        final int flags = ((Number) o2).intValue();
        // Bit 0 of flags is passed along, and the second argument is false only when the low two
        // bits equal 2; when shouldRun refuses, skipGroup runs instead.
        if (composer.shouldRun(flags & 0x1, (flags & 0x3) != 0x2)) {
            // Disabled overrides toggled: an enabled toggled button targets checked, and an
            // enabled untoggled one targets unchecked.
            final AnimatedValue animated = ColorAnimations.animate(!$enabled ? $colors.disabled : $toggled ? $colors.checked : $colors.unchecked, $shape, composer);
            final UiModifier modifier;
            if (onClick != null && ($focused || $toggled)) {
                // Each branch opens its own group key, so the remembered lambda belongs to this
                // branch's slot.
                composer.startGroup(-634794445);
                Object $currentKey = composer.rememberedValue();
                // Built once on first composition and read back from the remembered slot
                // afterwards.
                if ($currentKey == ComposerConstants.EMPTY) {
                    $currentKey = new FlagLambda((byte) 25);
                    composer.updateRemembered($currentKey);
                }
                final UnaryFunction function = (UnaryFunction) $currentKey;
                final AtomicInteger nextId = IdCounter.nextId;
                modifier = new LambdaModifier(function);
                composer.endGroup(false);
            } else {
                composer.startGroup(-634793532);
                modifier = BaseModifier.NONE;
                composer.endGroup(false);
            }
            final BoxPolicy boxPolicy = BoxPolicies.create(ComposeSlots.boxAlignment, false);
            final int keyHash = Long.hashCode(composer.compoundKey);
            final LocalMap localMap = composer.currentLocals();
            final UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);

            NodeFactories.companion.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.factory);
            } else {
                composer.useNode();
            }
            SlotUpdater.set(
                ComposeSlots.setPolicy,
                composer,
                boxPolicy
            );
            SlotUpdater.set(
                ComposeSlots.setLocals,
                composer,
                localMap
            );
            final SlotSetter keySetter = ComposeSlots.setKeyHash;
            // The key hash is rewritten only on insertion or when the stored value differs.
            if (composer.inserting || !Strings.areEqual(composer.rememberedValue(), keyHash)) {
                Formatter.applyKeyHash(
                    keyHash,
                    composer,
                    keyHash,
                    keySetter
                );
            }
            SlotUpdater.set(
                ComposeSlots.setModifier,
                composer,
                materialized
            );
            final LocalProvider local = ContentColors.local;
            final HashConstants value = (HashConstants) animated.getValue();
            final long packed = value.value;
            // The animated color is read here, so the content is composed with its current value
            // under ContentColors.local.
            LocalsProvider.provide(
                local.provides(value),
                $content,
                composer,
                8
            );
            composer.endGroup(true);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }
}
