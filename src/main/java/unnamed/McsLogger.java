/*
 * Writes debug and error messages to the Android log, prefixing each with the tag and separator.
 * Output depends on the global switch and on a per-level flag.
 */
package unnamed;

import android.util.Log;

public class McsLogger {
    public static String tag = "MCS";
    public static boolean debugLogEnabled = true;
    public static boolean errorLogEnabled = true;
    public static String separator = "-->";

    /**
     * 全局开关
     */
    public static boolean enabled = true;

    public McsLogger() {
    }

    public static void logDebug(String message) {
        if (debugLogEnabled && enabled) {
            Log.d("mcssdk---", tag + separator + message);
        }
    }

    public static void logError(String message) {
        if (errorLogEnabled && enabled) {
            Log.e("mcssdk---", tag + separator + message);
        }
    }

    /**
     * 使用自定义 tag 输出错误日志
     */
    public static void logErrorWithTag(String tagText, String message) {
        if (errorLogEnabled && enabled) {
            Log.e(tagText, tag + separator + message);
        }
    }

    /**
     * Sets all three flags at once, so any earlier per-level choice is overwritten, and enabling
     * again turns both levels back on.
     */
    public static void setEnabled(boolean enabled) {
        McsLogger.enabled = enabled;
        debugLogEnabled = enabled;
        errorLogEnabled = enabled;
    }

}
