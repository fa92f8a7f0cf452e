package unnamed;

/**
 * An exercise or solution page that knows its course: the renders inside it read the course from
 * it to fetch course-bound data (episodes, member state).
 */
public interface CourseInfoProvider {

    /** The question-bank course, e.g. "gwy". */
    String getTiCourse();

    /** The prefix of the course's API paths. */
    String getCoursePrefix();

    /** The course scope that lists are fetched in. */
    String getCourseInfo();

    /**
     * Shows the question at this position in the sheet (an answer card's cell): an exercise screen
     * turns to the question's page.
     */
    default void switchToQuestion(int questionIndex) {
        if (this instanceof ExerciseContext) {
            ExerciseContext context = (ExerciseContext) this;
            context.setCurrentIndex(context.getController().getSheetNavigator().getPageIndex(questionIndex));
        }
    }
}
