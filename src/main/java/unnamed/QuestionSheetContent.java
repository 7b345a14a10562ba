/*
 * The question sheet's content: the answered count, the colour legend, a numbered badge per
 * question by status (a click opens that question and closes the sheet) and the submit button,
 * which closes the sheet and asks for the submit confirmation.
 */
package unnamed;

public final class QuestionSheetContent implements TriCallable {
    /**
     * Badges per grid row. With total 14, the loop below builds rows of 6, 6 and 2 badges.
     */
    private static final int PER_ROW = 6;
    private final int answered, total;
    private final QuizViewModel viewModel;
    private final String submitText;
    /**
     * Shared flags that this content only writes: sheetShown false hides the sheet, and
     * confirmShown true raises the submit confirmation.
     */
    private final MutableValue sheetShown, confirmShown;

    public QuestionSheetContent(int answered, int total, QuizViewModel viewModel, String submitText, MutableValue sheetShown, MutableValue confirmShown) {
        this.answered = answered;
        this.total = total;
        this.viewModel = viewModel;
        this.submitText = submitText;
        this.sheetShown = sheetShown;
        this.confirmShown = confirmShown;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        BaseModifier none = BaseModifier.INSTANCE;
        // Opens the outer column: 14 between children, 20 on each side and 24 at the bottom. Each
        // beginLayout in this method is matched by a closeNode in nesting order, and the last
        // closeNode closes this column.
        composer.beginLayout(ColumnLayout.measurePolicy(new SpacedArrangement(14.0F, new SpacingAlign((byte) 0)), a3.r, composer, 0), Modifiers.paddingEdges(FillModifiers.fillWidth(none), 20.0F, 0.0F, 20.0F, 24.0F, 0));
        TextBlocks.show("Questions \u00b7 " + answered + " of " + total + " answered", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                Typography.titleSmall, composer, 0, 131070);
        // colors and labels are parallel arrays read by the same index. The legend loop shows two
        // entries per row: row 0 shows indices 0 and 1, row 1 shows indices 2 and 3.
        long[] colors = {QuizUiComponents.answeredColor, QuizUiComponents.markedColor, QuizUiComponents.skippedColor, Palette.background};
        String[] labels = {"Answered", "Not answered", "Marked for review", "Not visited"};
        for (int row = 0; row < 2; row++) {
            composer.beginLayout(RowLayout.measurePolicy(new SpacedArrangement(16.0F, new SpacingAlign((byte) 0)), a3.q, composer, 0), none);
            QuizUiComponents.LegendItem(colors[2 * row], labels[2 * row], none, composer, 0);
            QuizUiComponents.LegendItem(colors[2 * row + 1], labels[2 * row + 1], none, composer, 0);
            composer.closeNode();
        }
        // Read once, so every badge in the grid compares against the same selected index.
        int selected = viewModel.selectedIndex.getInt();
        for (int start = 0; start < total; start += PER_ROW) {
            composer.beginLayout(RowLayout.measurePolicy(new SpacedArrangement(8.0F, new SpacingAlign((byte) 0)), a3.q, composer, 0), none);
            // Math.min stops the last row at total, so a partial final row never asks for a status
            // past the last question.
            for (int i = start; i < Math.min(start + PER_ROW, total); i++) {
                // i changes with each pass and cannot be captured, so each click lambda captures
                // its own copy of the question index.
                int index = i;
                // The badge shows a 1-based number, while the status, the selection check and
                // selectQuestion all use the 0-based index.
                QuizUiComponents.QuestionNumberBadge(i + 1, QuestionStatus.of(viewModel, i), i == selected, () -> {
                    viewModel.selectQuestion(index);
                    sheetShown.setValue(false);
                    return UnitValue.INSTANCE;
                }, composer, 0);
            }
            composer.closeNode();
        }
        // The button closes the sheet and raises the confirmation. It does not submit anything
        // itself.
        AppWidgets.primaryButton(submitText, () -> {
            sheetShown.setValue(false);
            confirmShown.setValue(true);
            return UnitValue.INSTANCE;
        }, FillModifiers.fillWidth(none), false, false, composer, 0, 24);
        composer.closeNode();
        return UnitValue.INSTANCE;
    }
}
