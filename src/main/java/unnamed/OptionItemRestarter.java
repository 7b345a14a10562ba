/* OptionItem's restarter: reruns it with its arguments. */
package unnamed;

/**
 * Captures every argument of one OptionItem call so the same call can be replayed when its scope
 * recomposes; the second invoke argument goes unused.
 */
public final class OptionItemRestarter implements Callback2 {
    private final String optionKey, text;
    private final boolean selected;
    /**
     * Boxed so that a null passes through unchanged to OptionItem.
     */
    private final Boolean correctWhenRevealed;
    private final Callback0 onClick;
    private final int changed;

    public OptionItemRestarter(String optionKey, String text, boolean selected, Boolean correctWhenRevealed, Callback0 onClick, int changed) {
        this.optionKey = optionKey;
        this.text = text;
        this.selected = selected;
        this.correctWhenRevealed = correctWhenRevealed;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // ORs in bit 1, Compose's force flag, so the replayed call recomposes OptionItem rather
        // than skipping it.
        QuizUiComponents.OptionItem(optionKey, text, selected, correctWhenRevealed, onClick, (Composer) composer, changed | 1);
        return UnitValue.INSTANCE;
    }
}
