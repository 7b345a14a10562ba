/* A boxed colour under QuizUiComponents' name (HashConstants): a is its ARGB value, c white. */
package unnamed;

public class ho extends HashConstants {
    public static final long c = 0xFFFFFFFFL;
    /** Read once by LegendItem and never used. */
    public static int h;
    public final long a;

    public ho(long value) {
        super(value);
        a = value;
    }
}
