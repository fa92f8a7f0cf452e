package unnamed;

import com.vallenix.android.log.logback.ExternalMarker;

/**
 * What Loggable's methods do, for classes that override them and still log the default way: a
 * keyed message goes to the app's logger under the key as topic, with the class's tag.
 */
public class LoggableDefaults {

    public static String getDebugTag(Loggable owner) {
        return owner.getClass().getSimpleName();
    }

    public static void logError(Loggable owner, String key, String value) {
        AppLog.logger.error(ExternalMarker.create(key, "tag", owner.getDebugTag()), value);
    }

    public static void logWarn(Loggable owner, String key, String value) {
        AppLog.logger.warn(ExternalMarker.create(key, "tag", owner.getDebugTag()), value);
    }

    public static void logInfo(Loggable owner, String key, String value) {
        AppLog.logger.info(ExternalMarker.create(key, "tag", owner.getDebugTag()), value);
    }

    public static void logDebug(Loggable owner, String value) {
        AppLog.logger.debug("{}: {}", owner.getDebugTag(), value);
    }
}
