/* Stand-in for Compose's mutableIntStateOf: an int held in the observable state (MutableValue). */
package unnamed;

public final class IntState extends MutableValue {
    public IntState(int value) {
        super(value);
    }

    public int getInt() {
        return (Integer) getValue();
    }

    public void setInt(int value) {
        setValue(value);
    }
}
