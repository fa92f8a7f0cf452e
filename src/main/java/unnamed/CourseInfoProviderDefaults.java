package unnamed;

/**
 * What a course page does by default when the user subscribes to a course from a render inside
 * it: a search result page keeps no subscription state, so nothing is refreshed.
 */
public final class CourseInfoProviderDefaults {

    private CourseInfoProviderDefaults() {
    }

    public static void onSubscribeChanged(CourseInfoProvider provider, boolean isSubscribed, long tiCourseId) {
    }
}
