/* mutableStateOf under the name RectInsets uses (States). */
package unnamed;

public final class StateFactory extends States {
    public static MutableValue mutableValueOf(Object value) {
        return of(value);
    }
}
