/* Stand-in for Compose's mutableStateOf: a new observable state holding the value. */
package unnamed;

public class States {
    public static ObservableValue of(Object value) {
        return new ObservableValue(value);
    }
}
