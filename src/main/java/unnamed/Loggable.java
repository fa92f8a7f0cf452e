package unnamed;

/**
 * A class that logs through the app's loggers (AppLog) under its own tag.
 */
public interface Loggable {

    default String getDebugTag() {
        return LoggableDefaults.getDebugTag(this);
    }

    default void logError(String key, String value) {
        LoggableDefaults.logError(this, key, value);
    }

    default void logWarn(String key, String value) {
        LoggableDefaults.logWarn(this, key, value);
    }

    default void logInfo(String key, String value) {
        LoggableDefaults.logInfo(this, key, value);
    }

    default void logDebug(String value) {
        LoggableDefaults.logDebug(this, value);
    }
}
