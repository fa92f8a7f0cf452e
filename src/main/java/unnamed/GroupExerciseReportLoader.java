package unnamed;

import com.vallenix.android.question.common.data.MixReport;

/**
 * The report of an exercise on a group sheet (objective and subjective questions together): the v2
 * report read as a MixReport, once per screen.
 */
public class GroupExerciseReportLoader extends ResourceLoader2<MixReport> {

    public GroupExerciseReportLoader(String tiCourse, long exerciseId) {
        super(MixReport.class, () -> ApiUrls.getQuestionApi(tiCourse).getExerciseReportV2(exerciseId).blockingSingle());
    }
}
