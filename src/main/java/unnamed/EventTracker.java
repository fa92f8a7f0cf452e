package unnamed;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Analytics event builder: properties are collected with put and friends, then an event name sends
 * them. Events stay on this device (logcat); nothing is reported to a server.
 */
public class EventTracker {
    private static final String TAG = "EventTracker";

    public final Map<String, Object> properties = new LinkedHashMap<>();

    /**
     * Each call gives a fresh builder, so properties never carry over from one event to the next.
     */
    public static EventTracker getInstance() {
        return new EventTracker();
    }

    public static EventTracker create() {
        return new EventTracker();
    }

    public static EventTracker newEvent() {
        return new EventTracker();
    }

    public static EventTracker builder() {
        return new EventTracker();
    }

    public EventTracker put(String key, Object value) {
        if (key != null && value != null) {
            properties.put(key, value);
        }
        return this;
    }

    public EventTracker putString(String key, String value) {
        return put(key, value);
    }

    public EventTracker putNumber(String key, Number value) {
        return put(key, value);
    }

    public EventTracker putLong(String key, long value) {
        return put(key, value);
    }

    public EventTracker putInt(String key, int value) {
        return put(key, value);
    }

    public EventTracker addParam(String key, Object value) {
        return put(key, value);
    }

    public EventTracker setProperty(String key, Object value) {
        return put(key, value);
    }

    /** The event source (prev page, original button) that the screen was opened with goes into the event. */
    public EventTracker setIntent(android.content.Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            put("prev_page", EventParams.getPrevPage(intent.getExtras()));
            put("original_button", EventParams.getOriginalButton(intent.getExtras()));
        }
        return this;
    }

    public EventTracker attachIntent(android.content.Intent intent) {
        return setIntent(intent);
    }

    public EventTracker putIntent(android.content.Intent intent) {
        return setIntent(intent);
    }

    public EventTracker putProperty(String key, Object value) {
        return put(key, value);
    }

    public EventTracker putList(String key, java.util.Collection<String> values) {
        return put(key, values);
    }

    public EventTracker putTime(String key, long time) {
        return put(key, time);
    }

    public EventTracker addNumberParam(String key, int value) {
        return put(key, value);
    }

    public EventTracker addIntParam(String key, int value) {
        return put(key, value);
    }

    /** Adds the fields common to all events: the signed-in user. */
    /** A click on the item at position, with its params. */
    public void trackClick(int position, String event, java.util.Map<String, Object> params) {
        put("position", position);
        properties.putAll(params);
        track(event);
    }

    public EventTracker addCommonParams() {
        putNumber("user_id", AccountManager.getInstance().getUserId());
        return this;
    }

    public void log(String event) {
        track(event);
    }

    public void track(String event) {
        if (event == null) {
            return;
        }
        Log.d(TAG, event + " " + properties);
        properties.clear();
    }

    public void event(String event) {
        track(event);
    }

    public void send(String event) {
        track(event);
    }

    public void submit(String event) {
        track(event);
    }

    public void logEvent(String event) {
        track(event);
    }

    public void trackEvent(String event) {
        track(event);
    }

    /** Drops the properties put so far, for a tracker used for more than one event. */
    public EventTracker reset() {
        properties.clear();
        return this;
    }

    public EventTracker addExtra(String key, Object value) {
        return put(key, value);
    }

    /** The analytics SDK adds its common properties (user, app, device) itself; nothing to put here. */
    public EventTracker addCommonExtras() {
        return this;
    }
}
