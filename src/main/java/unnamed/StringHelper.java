/*
 * Null-safe text checks: null counts as empty, and whitespace-only text counts as blank.
 */
package unnamed;

public class StringHelper {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }
}
