/* The rectangle shape under QuizUiComponents' name (AppShapes.rectangle), and h: the exit confirmation's title. */
package unnamed;

public final class rm2 {
    public static final oi0 w = new oi0(0);
    public static final Callback2 h = (composer, changed) -> {
        wa2.b("Leave the test?", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, Typography.titleSmall, (bf0) composer, 0, 131070);
        return UnitValue.INSTANCE;
    };
}
