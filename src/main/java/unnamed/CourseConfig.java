package unnamed;

/**
 * What a course's solution screens offer: favourites, comments and the PDF download are for the
 * objective courses; the subjective ones (SubjectUtils' excluded subjects) have none.
 */
public final class CourseConfig {

    private CourseConfig() {
    }

    public static boolean isFavoriteEnabled(String tiCourse) {
        return SubjectUtils.isNotExcluded(tiCourse);
    }

    public static boolean isCommentEnabled(String tiCourse) {
        return SubjectUtils.isNotExcluded(tiCourse);
    }

    public static boolean isPdfEnabled(String tiCourse) {
        return SubjectUtils.isNotExcluded(tiCourse);
    }
}
