/*
 * Loads a report by id, keyed by the report class name, by blocking on the mode's question API for
 * a single result.
 */
package unnamed;

import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;

public class ShenlunExerciseReportLoader extends ResourceLoader2<ShenlunExerciseReport> {

    public ShenlunExerciseReportLoader(String mode, long id) {
        super(ShenlunExerciseReport.class.getName(), () ->
                ApiUrls.getQuestionApi(mode).getShenlunReport(id).blockingSingle());
    }
}
