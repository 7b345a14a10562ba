/*
 * The result screen's restart blocks: each reruns its function with the arguments it was called
 * with and the caller's changed bits plus bit 0 (forced), as Compose's restarters do.
 */
package unnamed;

/**
 * Stores ResultScreen's view model, its three callbacks and the change bits. The tag is not kept
 * because every tag reruns the same function.
 */
public final class ResultScreenRestarter implements Callback2 {
    private final QuizViewModel viewModel;
    private final Function0 onReview, onRetake, onDone;
    private final int changed;

    /** Tag 0 and 1 are the early exits (no result, no test), 2 the full screen: all rerun ResultScreen. */
    public ResultScreenRestarter(QuizViewModel viewModel, Function0 onReview, Function0 onRetake, Function0 onDone, int changed, byte tag) {
        this.viewModel = viewModel;
        this.onReview = onReview;
        this.onRetake = onRetake;
        this.onDone = onDone;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // changed | 1 keeps the caller's bits and sets bit 0, so the rerun does not skip on
        // unchanged arguments.
        ResultScreenKt.ResultScreen(viewModel, onReview, onRetake, onDone, (Composer) composer, changed | 1);
        return UnitValue.INSTANCE;
    }
}

/**
 * Reruns ScoreCircle with the stored result. The tag is accepted but dropped.
 */
final class ScoreRestarter implements Callback2 {
    private final QuizResult result;
    private final int changed;

    ScoreRestarter(QuizResult result, int changed, byte tag) {
        this.result = result;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ResultScreenKt.ScoreCircle(result, (Composer) composer, changed | 1);
        return UnitValue.INSTANCE;
    }
}

/**
 * Reruns SectionRow for one section's outcome. A SectionStats fits here because it extends
 * SectionResult.
 */
final class SectionRestarter implements Callback2 {
    private final SectionResult section;
    private final int changed;

    SectionRestarter(SectionResult section, int changed, byte tag) {
        this.section = section;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ResultScreenKt.SectionRow(section, (Composer) composer, changed | 1);
        return UnitValue.INSTANCE;
    }
}

/**
 * Reruns the result screen's own LegendItem, which takes a colour and label but, unlike the quiz
 * screen's LegendItem, no modifier.
 */
final class LegendItemRestarter implements Callback2 {
    private final int changed;
    private final long color;
    private final String label;

    LegendItemRestarter(int changed, long color, String label) {
        this.changed = changed;
        this.color = color;
        this.label = label;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // As in each restarter here, the first argument is the composer and the second is ignored.
        ResultScreenKt.LegendItem(color, label, (Composer) composer, changed | 1);
        return UnitValue.INSTANCE;
    }
}
