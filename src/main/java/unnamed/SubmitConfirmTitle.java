/* The submit confirmation's title: the test's last section submits the test (finishes a practice), others their section. */
package unnamed;

public final class SubmitConfirmTitle implements Callback2 {
    private final SectionData section;
    private final boolean finalSection;

    public SubmitConfirmTitle(SectionData section, boolean finalSection) {
        this.section = section;
        this.finalSection = finalSection;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        String title = !finalSection ? "Submit " + section.sectionName + "?" : section.marking == null ? "Finish practice?" : "Submit test?";
        TextBlocks.show(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, Typography.titleSmall, (Composer) composer, 0, 131070);
        return UnitValue.INSTANCE;
    }
}
