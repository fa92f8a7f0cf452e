/*
 * True for a null sequence or one of length zero.
 */
package unnamed;

public class TextHelper {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
