package unnamed;

/** Figures of the report: a score or rate with at most one decimal, no trailing zero (85.3, 50). */
public class NumberUtils {

    public static String format(double value) {
        return NumberFormatUtils.format(value, 1);
    }

    public static String formatRate(double rate) {
        return NumberFormatUtils.format(rate, 1);
    }
}
