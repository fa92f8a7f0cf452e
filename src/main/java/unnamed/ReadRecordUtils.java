package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * When the user last opened an episode set of a lecture, kept on the device, so that lists can
 * badge sets created or added to since then.
 */
public final class ReadRecordUtils {

    public static final String PREFS = "ke_episode_set_read_time";

    private ReadRecordUtils() {
    }

    static SharedPreferences prefs() {
        return AppContext.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static String key(long lectureId, long episodeSetId) {
        return lectureId + "_" + episodeSetId;
    }

    public static void saveReadTime(long lectureId, long episodeSetId, long time) {
        prefs().edit().putLong(key(lectureId, episodeSetId), time).apply();
    }

    /** 0 when the set was never opened, so every set counts as new at first. */
    public static long getReadTime(long lectureId, long episodeSetId) {
        return prefs().getLong(key(lectureId, episodeSetId), 0L);
    }
}
