package unnamed;

/**
 * Emptiness checks of the search screens.
 */
public class CheckUtils {

    /** Null, or an object whose text is empty (an empty uri, say). */
    public static boolean isEmptyObject(Object value) {
        return value == null || value.toString().isEmpty();
    }

    public static boolean isEmptyText(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
