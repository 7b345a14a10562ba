/* Stand-in for Compose's TextUnit, packed in a long as Compose does: unit type (1 sp, 2 em) above the float bits; 0 is unspecified. */
package unnamed;

public class Units {
    public static long pack(long type, float value) {
        return type << 32 | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    public static long spInt(int value) {
        return pack(1, value);
    }

    public static long spDouble(double value) {
        return pack(1, (float) value);
    }

    public static long em(double value) {
        return pack(2, (float) value);
    }

    public static boolean isEm(long unit) {
        return unit >>> 32 == 2;
    }

    public static float value(long unit) {
        return Float.intBitsToFloat((int) unit);
    }
}
