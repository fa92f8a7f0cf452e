package unnamed;

import com.vallenix.android.business.common.model.KeCourseSet;

/**
 * The course (ke) course set that the app runs with (from assets/config.json).
 */
public class KeCourseSetStore {
    private static KeCourseSetStore instance;

    public KeCourseSet keCourseSet;

    public static synchronized KeCourseSetStore getInstance() {
        if (instance == null) {
            instance = new KeCourseSetStore();
        }
        return instance;
    }

    public KeCourseSet getKeCourseSet() {
        return keCourseSet;
    }

    public void setKeCourseSet(KeCourseSet keCourseSet) {
        this.keCourseSet = keCourseSet;
    }
}
