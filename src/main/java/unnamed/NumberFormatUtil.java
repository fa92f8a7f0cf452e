/*
 * Formats doubles with a per-thread DecimalFormat from the default locale. Each call reconfigures
 * it with grouping, a minimum number of integer digits, an exact number of fraction digits and a
 * rounding mode.
 */
package unnamed;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class NumberFormatUtil {
    /**
     * Each thread gets its own instance because DecimalFormat is not synchronized; the cast
     * requires the default locale's NumberFormat to be a DecimalFormat.
     */
    public static final ThreadLocal<DecimalFormat> FORMAT_CACHE = new ThreadLocal<DecimalFormat>() {
        @Override
        public DecimalFormat initialValue() {
            return (DecimalFormat) NumberFormat.getInstance();
        }
    };

    public static String format(double num, boolean isGroupingUsed, int minIntegerDigits, int fractionDigits, boolean round) {
        DecimalFormat format = getFormat();
        format.setGroupingUsed(isGroupingUsed);
        // With round, 1.25 at one fraction digit gives 1.3 via HALF_UP; without it, DOWN truncates
        // toward zero and gives 1.2.
        format.setRoundingMode(round ? RoundingMode.HALF_UP : RoundingMode.DOWN);
        format.setMinimumIntegerDigits(minIntegerDigits);
        format.setMinimumFractionDigits(fractionDigits);
        format.setMaximumFractionDigits(fractionDigits);
        return format.format(num);
    }

    public static DecimalFormat getFormat() {
        return FORMAT_CACHE.get();
    }

    public static String formatFixed(double num, int fractionDigits) {
        // Uses no grouping, at least one integer digit and half-up rounding; with a dot separator,
        // formatFixed(0.5, 2) gives "0.50" and formatFixed(1234.567, 1) gives "1234.6".
        return format(num, false, 1, fractionDigits, true);
    }
}
