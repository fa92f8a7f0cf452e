package unnamed;

/**
 * What a course page does by default when a render inside it reports that a course's state
 * changed: a search result page keeps no course state, so nothing is refreshed.
 */
public final class CourseInfoProviderHelper {

    private CourseInfoProviderHelper() {
    }

    public static void updateState(CourseInfoProvider provider, boolean enabled, long id) {
    }
}
