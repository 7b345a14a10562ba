/* A two-argument callback under another name (Callback2); render and invoke are one call (implement either). */
package unnamed;

public interface BinaryFunction extends Callback2 {
    default Object render(Object first, Object second) {
        return invoke(first, second);
    }

    @Override
    default Object invoke(Object first, Object second) {
        return render(first, second);
    }
}
