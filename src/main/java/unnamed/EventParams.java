package unnamed;

import android.os.Bundle;

/**
 * Reads the event source that a screen was opened with: the previous page and the button that
 * started the flow.
 */
public class EventParams {
    public static final String KEY_PREV_PAGE = "com.vallenix.android.log.event.prev_page";
    public static final String KEY_ORIGINAL_BUTTON = "com.vallenix.android.log.event.original_button";

    public static String getPrevPage(Bundle extras) {
        return extras == null ? "" : extras.getString(KEY_PREV_PAGE, "");
    }

    public static String getOriginalButton(Bundle extras) {
        return extras == null ? "" : extras.getString(KEY_ORIGINAL_BUTTON, "");
    }
}
