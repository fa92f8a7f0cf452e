/*
 * Loads a prime-manual exercise report under a key taken from the report class name.
 */
package unnamed;

import com.vallenix.android.question.common.data.primemanual.PrimeManualExerciseReport;

public class PrimeManualExerciseReportLoader extends ResourceLoader2<PrimeManualExerciseReport> {

    public PrimeManualExerciseReportLoader(String ti, long exerciseId) {
        // The supplier builds the course API and calls blockingSingle, which blocks its calling
        // thread until the report arrives or the request errors.
        super(PrimeManualExerciseReport.class.getName(), () -> RetrofitHelper.createApi(ApiUrls.forCourse(ti), QuestionApi.class).getManualRuleReport(exerciseId).blockingSingle());
    }
}
