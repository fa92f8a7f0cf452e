package unnamed;

import androidx.annotation.Nullable;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.report.ExerciseReport;
import com.vallenix.android.smartpen.data.PageAreaInfo;

import java.util.List;

/**
 * The user's side of a subjective exercise's solutions: the answers and report (as ReportAnswers
 * reads them) and, for exercises written on the smart pen's paper, the page areas of the sheet.
 */
public class UserExerciseState extends ReportAnswers {
    public List<PageAreaInfo> pageAreas;

    public UserExerciseState(Exercise exercise, @Nullable ExerciseReport report) {
        super(exercise, report);
    }

    public List<PageAreaInfo> getPageAreas() {
        return pageAreas;
    }

    public void setPageAreas(List<PageAreaInfo> pageAreas) {
        this.pageAreas = pageAreas;
    }
}
