package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities, oldest first, as ActivityManager2 tracks them.
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public static List<Activity> getActivities() {
        return new ArrayList<>(ActivityManager2.getInstance().activities);
    }

    public Activity getTopActivity() {
        List<Activity> activities = getActivities();
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
