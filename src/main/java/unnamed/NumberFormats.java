/* Marks as the screens show them: whole numbers without a fraction, others to at most two places (12.0 "12", 7.75 "7.75", -0.5 "-0.5"). */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class NumberFormats {
    public static String format(double value) {
        BigDecimal rounded = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return rounded.signum() == 0 ? "0" : rounded.toPlainString();
    }
}
