package unnamed;

import com.vallenix.android.business.question.data.Sheet;

import java.util.ArrayList;

/**
 * The solutions of one course-set paper for its solution pages and answer card: the paper's sheet
 * and question ids, and each question's solution, read from the course set's server in one request
 * once a page first asks for one. A paper is browsed, not answered, so there are no user answers.
 * Load state 1 once read, 2 when the read failed.
 */
public class SolutionConfig extends SolutionDataProvider {
    public int courseId;

    public SolutionConfig() {
        setLoader(ids -> CourseSetApiProvider.get().getPagerSolutions(courseId, IdUtils.join(ids))
                .map(rsp -> rsp.getData() != null ? rsp.getData() : new ArrayList<>()));
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setSheet(Sheet sheet) {
        exercise.setSheet(sheet);
    }

    @Override
    public String getKey() {
        return "courseset_paper_" + exercise.getSheet().getPaperId();
    }
}
