package unnamed;

import android.os.Bundle;

/**
 * The event builder of the exercise events: an EventTracker that can also add a page's start
 * arguments.
 */
public class LogEventBuilder extends EventTracker {

    public static LogEventBuilder create() {
        return new LogEventBuilder();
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
