package unnamed;

import com.vallenix.android.business.question.data.Exercise;

/**
 * What the content of a question page is drawn for: the course, the exercise, and whether its
 * content may be turned to text.
 */
public class RenderContext {
    public final String course;
    public final Exercise exercise;
    public boolean flag;

    public RenderContext(String course, Exercise exercise) {
        this.course = course;
        this.exercise = exercise;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
