/*
 * Checks that the character at i and all before it are ASCII letters or ’. For example, "abc" at 2
 * gives true and "a c" at 2 gives false.
 */
package unnamed;

public class WordBoundaryUtils {
    public static boolean isAllLettersBefore(String str, int i) {
        // Index 0, out-of-range indexes and empty strings give false.
        if (!StringUtils.isNotEmpty(str) || i <= 0 || i >= str.length() || !isLetter(str.charAt(i))) {
            return false;
        }
        for (int i2 = i - 1; i2 >= 0; i2--) {
            if (!isLetter(str.charAt(i2))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isLetter(char c2) {
        return String.valueOf(c2).matches("[A-Za-z’]");
    }
}
