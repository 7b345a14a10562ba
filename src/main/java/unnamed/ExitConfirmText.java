/* The exit confirmation's text (tag 20): the test's answers are kept to resume later. */
package unnamed;

public final class ExitConfirmText implements Callback2 {
    private final Topic test;

    public ExitConfirmText(Topic test, byte tag) {
        this.test = test;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        String text = "Your answers in " + ((TestInfo) test).title + " are saved. You can resume where you left off.";
        TextBlocks.show(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, Typography.bodyLarge, (Composer) composer, 0, 131070);
        return UnitValue.INSTANCE;
    }
}
