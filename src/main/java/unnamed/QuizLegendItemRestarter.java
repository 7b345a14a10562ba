/* LegendItem's restarter: reruns it with its arguments. */
package unnamed;

public final class QuizLegendItemRestarter implements je0 {
    private final long color;
    private final String label;
    private final b41 modifier;
    private final int changed;

    public QuizLegendItemRestarter(long color, String label, b41 modifier, int changed) {
        this.color = color;
        this.label = label;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        QuizUiComponents.LegendItem(color, label, modifier, (bf0) composer, changed | 1);
        return UnitValue.INSTANCE;
    }
}
