/* A boxed colour under QuizUiComponents' name (HashConstants): a is its ARGB value, c white. */
package unnamed;

public class ho extends HashConstants {
    public static final long c = 0xFFFFFFFFL;
    /** Compose's stability marker of the class ($stable), read once by LegendItem. */
    public static final int h = 0;
    public final long a;

    public ho(long value) {
        super(value);
        a = value;
    }
}
