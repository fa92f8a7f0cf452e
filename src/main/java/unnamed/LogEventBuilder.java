package unnamed;

import android.os.Bundle;

/**
 * The event builder of the exercise events: an EventTracker that can add the fields every
 * exercise event carries.
 */
public class LogEventBuilder extends EventTracker {

    public static LogEventBuilder create() {
        return new LogEventBuilder();
    }

    /** Adds the fields common to all exercise events: the signed-in user. */
    public LogEventBuilder addCommonParams() {
        putNumber("user_id", AccountManager.getInstance().getUserId());
        return this;
    }

    /** Adds every extra of the bundle (the page's start arguments); a null bundle adds nothing. */
    public LogEventBuilder putExtras(Bundle bundle) {
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                put(key, bundle.get(key));
            }
        }
        return this;
    }
}
