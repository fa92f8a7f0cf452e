package unnamed;

import android.util.Log;

/**
 * The default Logger: writes each line to logcat at its level.
 */
public class FeatureControl implements Logger {
    @Override
    public void logInfo(String tag, String str) {
        Log.i(tag, str);
    }

    @Override
    public void logWarning(String tag, String str) {
        Log.w(tag, str);
    }

    @Override
    public void logError(String tag, String str, Throwable throwable) {
        Log.e(tag, str, throwable);
    }

    @Override
    public void logDebug(String tag, String str) {
        Log.d(tag, str);
    }
}
