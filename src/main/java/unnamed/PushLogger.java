/*
 * Each call builds its own string map of the event's fields and writes it as one debug line under
 * an ExternalMarker named "push", with the event as the message text. Registration events carry
 * the platform with either the token or an error code and reason. All three message events share
 * one helper that records the same seven fields, so they differ only in their text and in what
 * fills "who". logInfo and logError only forward to the registration methods, and no state is kept
 * between calls.
 */
package unnamed;

import com.vallenix.android.log.logback.ExternalMarker;

import java.util.HashMap;

/**
 * Logs the push channels' events (registration, token errors, messages that arrive or are
 * clicked) with the platform's code: 2 Xiaomi, 3 Huawei, 4 OPPO, 5 vivo.
 */
public class PushLogger {

    public static void logRegistrationId(int plat, String regId) {
        HashMap<String, String> data = new HashMap<>();
        data.put("plat", String.valueOf(plat));
        data.put("regId", regId);
        AppLog.logger.debug(ExternalMarker.create("push", data), "push registered");
    }

    public static void logRegistrationError(int plat, long code, String reason) {
        HashMap<String, String> data = new HashMap<>();
        data.put("plat", String.valueOf(plat));
        // The code is a long so that logError's int widens into it; PushRegistrar's -1 is logged
        // as "-1".
        data.put("code", String.valueOf(code));
        data.put("reason", reason);
        AppLog.logger.debug(ExternalMarker.create("push", data), "push register failed");
    }

    public static void logInfo(int plat, String regId) {
        logRegistrationId(plat, regId);
    }

    public static void logError(int plat, int code, String reason) {
        logRegistrationError(plat, code, reason);
    }

    public static void logMessageArrived(int plat, int userId, String messageId, int type,
                                         String title, String description, String url) {
        // The user id becomes text so that the same "who" field can hold either a user id or, from
        // logPush, a channel name.
        logMessage("push arrived", plat, String.valueOf(userId), messageId, type, title, description, url);
    }

    public static void logMessageClicked(int plat, int userId, String messageId, int type,
                                         String title, String description, String url) {
        logMessage("push clicked", plat, String.valueOf(userId), messageId, type, title, description, url);
    }

    /** A clicked message, with the app's channel in place of the user. */
    public static void logPush(int plat, String channel, String messageId, int type,
                               String title, String description, String url) {
        // This logs the same "push clicked" text as logMessageClicked, so the two are told apart
        // only by whether "who" holds a number or a channel.
        logMessage("push clicked", plat, channel, messageId, type, title, description, url);
    }

    private static void logMessage(String what, int plat, String who, String messageId, int type,
                                   String title, String description, String url) {
        // HashMap takes null values, so a null title, description or url is stored as a null entry
        // rather than failing at these puts.
        HashMap<String, String> data = new HashMap<>();
        data.put("plat", String.valueOf(plat));
        data.put("who", who);
        data.put("messageId", messageId);
        data.put("type", String.valueOf(type));
        data.put("title", title);
        data.put("description", description);
        data.put("url", url);
        AppLog.logger.debug(ExternalMarker.create("push", data), what);
    }
}
