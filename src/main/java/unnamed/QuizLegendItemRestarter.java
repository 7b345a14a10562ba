/* LegendItem's restarter: reruns it with its arguments. */
package unnamed;

/**
 * Keeps LegendItem's colour, label, modifier and change bits, so it can be rerun later with the
 * same arguments.
 */
public final class QuizLegendItemRestarter implements Callback2 {
    private final long color;
    private final String label;
    private final UiModifier modifier;
    private final int changed;

    public QuizLegendItemRestarter(long color, String label, UiModifier modifier, int changed) {
        this.color = color;
        this.label = label;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The composer is the first argument and the second is ignored. Bit 0 is OR-ed into the
        // caller's bits to force the rerun.
        QuizUiComponents.LegendItem(color, label, modifier, (Composer) composer, changed | 1);
        return UnitValue.INSTANCE;
    }
}
