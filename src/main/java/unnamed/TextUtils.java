package unnamed;

/** Text checks that need no Android runtime. */
public class TextUtils {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
