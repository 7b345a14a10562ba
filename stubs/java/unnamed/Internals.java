/*
 * Stand-in for library-internal helpers called through one holder: kotlinx's parallelism check and
 * Compose's materializeModifier (no composed modifiers here, so the chain stays as it is).
 */
package unnamed;

public class Internals {
    public static void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }

    public static UiModifier materialize(UiComposer composer, UiModifier modifier) {
        return modifier;
    }
}
