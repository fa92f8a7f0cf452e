package unnamed;

public class NumberFormatUtils {

    /**
     * Parses a decimal integer, ignoring surrounding blanks; gives 0 for null or malformed text.
     */
    public static int parseInt(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * At most maxDecimal fraction digits, cut (not rounded), trailing zeros dropped: see
     * DecimalFormatter.formatDecimal.
     */
    public static String format(double value, int maxDecimal) {
        return DecimalFormatter.formatDecimal((float) value, maxDecimal);
    }

    public static String formatDecimal(double value, int maxDecimal) {
        return format(value, maxDecimal);
    }

    public static String formatNumber(double value, int maxDecimal) {
        return format(value, maxDecimal);
    }

    public static String format(int value) {
        return String.valueOf(value);
    }
}
