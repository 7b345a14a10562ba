/* The exit confirmation's title. */
package unnamed;

/**
 * Holds no state: the same fixed title in the small title style is shown for every test.
 */
public final class ExitConfirmTitle implements Callback2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        TextBlocks.show("Leave the test?", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, Typography.titleSmall, (Composer) composer, 0, 131070);
        return UnitValue.INSTANCE;
    }
}
