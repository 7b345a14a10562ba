/*
 * Renders supplied content either inside a sized row layout node or directly, depending on whether
 * $progress holds a specified packed size. In the sized branch the row gets a spacing chosen by
 * $showBackground and takes the caller's modifier, while the content itself gets no modifier.
 * Otherwise the modifier goes straight to the content. In both branches the lambda wrapping
 * $content is remembered and rebuilt only when $content changes.
 */
package unnamed;

public final class ProgressIndicatorContent implements BinaryFunction {
    public final long $progress;
    public final boolean $showBackground;
    public final UiModifier $modifier;
    public final ContentSource $content;

    public ProgressIndicatorContent(long progress, boolean showBackground, UiModifier modifier, ContentSource content) {
        this.$progress = progress;
        this.$showBackground = showBackground;
        this.$modifier = modifier;
        this.$content = content;
    }

    @Override
    public final Object render(final Object composerObject, final Object flags) {
        final UiComposer composer = (UiComposer) composerObject;
        final int changed = (Integer) flags;
        // When shouldRun returns false, nothing is recomposed and skipGroup runs instead.
        if (composer.shouldRun(changed & 0x1, (changed & 0x3) != 0x2)) {
            final long $progress = this.$progress;
            final boolean $showBackground = this.$showBackground;
            final UiModifier $modifier = this.$modifier;
            final ContentSource $content = this.$content;
            final EmptyMarker empty = ComposerConstants.EMPTY;
            // packed value that marks an unspecified size
            final long unspecified = 9205357640488583168L;
            // Each branch opens its own group key, which keeps the slots of the two layouts apart.
            if ($progress != unspecified) {
                composer.startGroup(3458246);
                final Spacing spacing;
                if ($showBackground) {
                    spacing = Spacings.primary;
                } else {
                    spacing = Spacings.secondary;
                }
                // The high 32 bits and the low 32 bits of $progress are each read back as a float
                // bit pattern and passed as the first two size values.
                final UiModifier sized = SizeModifiers.sizeIn(
                    $modifier,
                    Float.intBitsToFloat((int) ($progress >> 32)),
                    Float.intBitsToFloat((int) ($progress & 0xFFFFFFFFL)),
                    0.0f,
                    0.0f,
                    12
                );
                final LayoutPolicy measurePolicy = LayoutPolicies.create(
                    spacing,
                    ComposeSlots.rowAlignment,
                    composer,
                    0
                );
                final int keyHash = Long.hashCode(composer.compoundKey);
                final LocalMap localMap = composer.currentLocals();
                final UiModifier materialized = ModifierMaterializer.materialize(composer, sized);

                NodeFactories.companion.getClass();
                composer.startNode();
                // A new layout node is created only while inserting; on recomposition the existing
                // one is reused.
                if (composer.inserting) {
                    composer.createNode(NodeConstructors.factory);
                } else {
                    composer.useNode();
                }
                // The policy, locals, key hash and modifier are written into the node before its
                // content is rendered.
                SlotUpdater.set(
                    ComposeSlots.setPolicy,
                    composer,
                    measurePolicy
                );
                SlotUpdater.set(
                    ComposeSlots.setLocals,
                    composer,
                    localMap
                );
                Integer boxedHash = keyHash;
                SlotUpdater.set(
                    ComposeSlots.setKeyHash,
                    composer,
                    boxedHash
                );
                SlotUpdater.update(
                    composer,
                    ComposeSlots.keyHashUpdate
                );
                SlotUpdater.set(
                    ComposeSlots.setModifier,
                    composer,
                    materialized
                );
                final boolean contentChanged = composer.changed($content);
                Object o = composer.rememberedValue();
                // A new ContentLambda is stored when $content changed or nothing was remembered
                // yet; otherwise the stored one is reused, so the render call gets the same
                // callback object.
                if (contentChanged || o == empty) {
                    o = new ContentLambda($content, (byte) 0);
                    composer.updateRemembered(o);
                }
                final NoArgFunction callback = (NoArgFunction) o;
                // The modifier was already applied to the row node, so the content gets
                // BaseModifier.NONE.
                Strings.render(
                    BaseModifier.NONE,
                    callback,
                    $showBackground,
                    composer,
                    0x6
                );
                // These two calls close the node and then the branch group, the reverse of the
                // startGroup and startNode order.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startGroup(4389176);
                final boolean contentChanged2 = composer.changed($content);
                Object o2 = composer.rememberedValue();
                if (contentChanged2 || o2 == empty) {
                    o2 = new ContentLambda($content, (byte) 1);
                    composer.updateRemembered(o2);
                }
                // Here the caller's modifier goes straight to the content.
                Strings.render(
                    $modifier,
                    (NoArgFunction) o2,
                    $showBackground,
                    composer,
                    0
                );
                composer.endGroup(false);
            }
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }
}
