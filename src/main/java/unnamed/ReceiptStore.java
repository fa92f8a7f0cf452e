package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The time (ms) up to which each chat peer has read the user's messages, from their read
 * receipts, kept across launches.
 */
public class ReceiptStore {

    public static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences("im_read_receipts", Context.MODE_PRIVATE);
    }

    /** Keeps the later of the stored and the given time. */
    public static void saveReadTime(String peer, long time) {
        if (time > getReadTime(peer)) {
            prefs().edit().putLong(peer, time).apply();
        }
    }

    public static long getReadTime(String peer) {
        return peer == null ? 0 : prefs().getLong(peer, 0);
    }
}
