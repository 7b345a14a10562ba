/*
 * The submit confirmation's text: the answered and unanswered counts, and what submitting does
 * (a section can't be reopened; the last one ends the test).
 */
package unnamed;

public final class SubmitConfirmText implements Callback2 {
    private final int answered, total, unanswered;
    private final SectionData section;
    private final boolean finalSection;

    public SubmitConfirmText(int answered, int total, int unanswered, SectionData section, boolean finalSection) {
        this.answered = answered;
        this.total = total;
        this.unanswered = unanswered;
        this.section = section;
        this.finalSection = finalSection;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        String text = "Answered " + answered + " of " + total + ". Unanswered: " + unanswered + ". "
                + (finalSection ? "This ends the test and shows your result." : "You can't return to " + section.sectionName + " after submitting.");
        TextBlocks.show(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, Typography.bodyLarge, (Composer) composer, 0, 131070);
        return UnitValue.INSTANCE;
    }
}
