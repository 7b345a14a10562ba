/* The progress line's stop indicator (tag 12): draws nothing, so the line ends plainly. */
package unnamed;

public final class NoStopIndicator implements Callback1 {
    public NoStopIndicator(byte tag) {
    }

    @Override
    public Object invoke(Object drawArea) {
        return UnitValue.INSTANCE;
    }
}
