/*
 * Keeps one lazily created shared instance holding a question-bank name and a course switch guard.
 * init first brings the stored preference version up to date and then starts a course sync.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.business.tiku.common.logic.CourseManager;

public class TikuPrefManager {
    public static volatile TikuPrefManager instance;

    public String tikuName;
    public CourseManager.SwitchGuard courseListener;

    /**
     * Double-checked locking, which relies on the volatile field, so at most one instance is ever
     * created, even under concurrent first calls.
     */
    public static TikuPrefManager getInstance() {
        if (instance == null) {
            synchronized (TikuPrefManager.class) {
                if (instance == null) {
                    instance = new TikuPrefManager();
                }
            }
        }
        return instance;
    }

    public static void initPrefVersion(Context context) {
        int latestVersion = 1;
        Integer oldVersion = BooleanPreferenceStore.get("business.tiku.pref", "version", 0);
        // A stored version of 0, which is the default when none is saved, is below 1 and leads to
        // an upgrade, while 1 or higher returns at once.
        if (oldVersion >= latestVersion) {
            return;
        }
        // The switch has only a default branch, so an older version is simply stamped as 1.
        switch (oldVersion) {
            default:
                break;
        }

        BooleanPreferenceStore.set("business.tiku.pref", "version", latestVersion);
    }

    public CourseManager.SwitchGuard getCourseListener() {
        return courseListener;
    }

    public void init(Context context) {
        initPrefVersion(context);

        CourseSyncManager.getInstance().sync();
    }
}
