/* Stand-in for Compose's animated State: the value an animation has reached. */
package unnamed;

public class AnimatedValue {
    Object value;

    public Object getValue() {
        return value;
    }
}
