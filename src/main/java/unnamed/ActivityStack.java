/*
 * Keeps no list of its own: each call copies ActivityManager2's activity list and reverses the
 * copy, so callers get the newest first while the tracked list stays as it is.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's live activities, newest first, the reverse of ActivityManager2's list.
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public static List<Activity> getActivities() {
        List<Activity> activities = new ArrayList<>(ActivityManager2.getInstance().activities);
        Collections.reverse(activities);
        return activities;
    }

    public Activity getTopActivity() {
        List<Activity> activities = getActivities();
        // With no live activity the list is empty, and null is returned instead of an exception.
        return activities.isEmpty() ? null : activities.get(0);
    }
}
