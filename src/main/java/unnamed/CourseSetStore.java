/*
 * Holds the course set in a lazily created singleton. getInstance is synchronized so that threads
 * share one instance, and getCourseSet returns null until setCourseSet has run.
 */
package unnamed;

import com.vallenix.android.business.common.model.CourseSet;

/**
 * The question-bank course set that the app runs with (from assets/config.json).
 */
public class CourseSetStore {
    private static CourseSetStore instance;

    public CourseSet courseSet;

    public static synchronized CourseSetStore getInstance() {
        if (instance == null) {
            instance = new CourseSetStore();
        }
        return instance;
    }

    public CourseSet getCourseSet() {
        return courseSet;
    }

    public void setCourseSet(CourseSet courseSet) {
        this.courseSet = courseSet;
    }
}
