/*
 * Answers the fill-in checks over an array of blank texts, each blank judged by one private test
 * that treats null or whitespace-only text as empty.
 */
package unnamed;

/** Checks over the texts of blank-filling answers; a blank holding only spaces counts as empty. */
public class BlankUtils {
    public static boolean isAnyFilled(String[] blanks) {
        if (blanks == null) {
            return false;
        }
        for (String blank : blanks) {
            if (isFilled(blank)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAllFilled(String[] blanks) {
        // A null or empty array counts as not all filled, though the loop below would return true
        // for an empty one.
        if (blanks == null || blanks.length == 0) {
            return false;
        }
        for (String blank : blanks) {
            if (!isFilled(blank)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isFilled(String blank) {
        return blank != null && !blank.trim().isEmpty();
    }
}
