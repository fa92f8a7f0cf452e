package unnamed;

import com.vallenix.android.business.tiku.common.logic.CourseManager;

/**
 * Holds the guard that may refuse a switch of the question bank's course (e.g. while an exercise
 * runs); with no guard every switch is allowed.
 */
public class GuardManager {
    public static final GuardManager instance = new GuardManager();

    public CourseManager.SwitchGuard guard;

    public static GuardManager getInstance() {
        return instance;
    }

    public CourseManager.SwitchGuard getGuard() {
        return guard;
    }
}
