package unnamed;

import android.util.Log;

/**
 * Counts the showing of a post's tail link, with the page it was shown on (to the log: no
 * analytics service runs here).
 */
public class TailTracker {
    private static final String TAG = "TailTracker";

    public static void track(String url, String scene) {
        Log.d(TAG, "tail shown " + url + " on " + scene);
    }
}
