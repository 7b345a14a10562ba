/* The progress line's stop indicator (tag 12): draws nothing, so the line ends plainly. */
package unnamed;

public final class fb1 implements fe0 {
    public fb1(byte tag) {
    }

    @Override
    public Object invoke(Object drawArea) {
        return UnitValue.INSTANCE;
    }
}
