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
}
