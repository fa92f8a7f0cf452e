package unnamed;

import com.vallenix.android.business.question.data.Exercise;

/**
 * The heading over a solution pager: the exercise's name, else its course's subject.
 */
public class SolutionHeaderHelper {

    public final Exercise exercise;
    public String subject;

    public SolutionHeaderHelper(String tiCourse, Exercise exercise) {
        this.exercise = exercise;
        this.subject = tiCourse;
    }

    public SolutionHeaderHelper withSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public String getTitle() {
        return SubjectUtils.getTitle(subject, exercise.getSheet() != null ? exercise.getSheet().getName() : null);
    }
}
