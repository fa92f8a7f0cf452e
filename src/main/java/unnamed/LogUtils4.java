/*
 * Writes formatted messages to the Android log when their priority is at or above a shared static
 * threshold. The tag comes from the caller, and a bad format string is logged as an error instead
 * of being thrown.
 */
package unnamed;

import android.util.Log;

import java.util.IllegalFormatException;

public class LogUtils4 {
    /**
     * With the default of ERROR, only ERROR and ASSERT messages get through.
     */
    public static int level = Log.ERROR;
    public static String tag = "LogUtils";

    public static void log(int logPriority, String format, Object... objects) {
        logWithSource(null, logPriority, format, objects);
    }

    public static void logWithSource(Object caller, int logPriority,
                                     String format, Object... objects) {
        if (logPriority < level) {
            return;
        }

        // A null caller uses the static tag, a Class uses its simple name, and any other object
        // uses its runtime class's simple name.
        String tag;
        if (caller == null) {
            tag = LogUtils4.tag;
        } else if (caller instanceof Class<?>) {
            tag = ((Class<?>) caller).getSimpleName();
        } else {
            tag = caller.getClass().getSimpleName();
        }

        try {
            // The message is always passed through String.format, even with no arguments, so a
            // stray '%' can end up in the catch branch.
            Log.println(logPriority, tag, String.format(format, objects));
        } catch (IllegalFormatException e) {
            Log.e(LogUtils4.tag, "Bad formatting string: \"" + format + "\"", e);
        }
    }
}
