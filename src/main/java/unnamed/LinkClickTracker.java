package unnamed;

import android.util.Log;

/**
 * Counts a tap on a post's link, with the page it was tapped on (to the log: no analytics service
 * runs here).
 */
public class LinkClickTracker {
    private static final String TAG = "LinkClickTracker";

    public static void track(String url, String source) {
        Log.d(TAG, "link click " + url + " on " + source);
    }
}
