/*
 * Stand-in for Kotlin's Unit singleton as the decompiled code names it: the value that bodies and
 * callbacks return when they have nothing to return.
 */
package unnamed;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
