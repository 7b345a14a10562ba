/* The fill modifiers under PaymentScreen's names (SizeModifiers.fill). */
package unnamed;

public class FillModifiers {
    public static final FillModifier fillAll = new FillModifier(BaseModifier.INSTANCE, 1.0F, true, true);

    public static UiModifier fillWidthFraction(UiModifier m, float fraction) {
        return SizeModifiers.fill(m, fraction, true, false);
    }

    public static UiModifier fillWidth(UiModifier m) {
        return fillWidthFraction(m, 1.0F);
    }
}
