/*
 * Tagged logging at info, warning, error and debug levels; only error also takes a Throwable.
 */
package unnamed;

public interface Logger {
    void logInfo(String tag, String str);

    void logWarning(String tag, String str);

    void logError(String tag, String str, Throwable throwable);

    void logDebug(String tag, String str);
}
