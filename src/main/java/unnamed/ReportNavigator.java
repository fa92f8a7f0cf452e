/*
 * Builds an ExerciseNavigator whose openResult routes to a report page chosen by sheet type. It
 * passes course and exercise id, plus extra parameters for sheet type 3. wrapSupplier returns
 * whatever getOrCompute yields for the given Lazy.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Sheet;

public class ReportNavigator extends ValueOrSupplier<ExerciseNavigator> {

    public static ExerciseNavigator createReportLauncher(String tiCourse, Exercise exercise, BaseActivity activity) {
        return new ExerciseNavigator(activity) {
            @Override
            public void openResult(Context context) {
            // Defaults to "/<tiCourse>/report", so a course "abc" gives "/abc/report". Type 25 is
            // tested before the group-130 check, so type 25 always takes the shenlun route.
            String reportRoute = String.format("/%s/report", tiCourse);
            Sheet sheet = exercise.getSheet();
            if (sheet != null && sheet.getType() == 25) {
                reportRoute = "/shenlun/report/minimkds";
            } else if (sheet != null && SheetTypes.isGroup130(sheet.getType())) {
                reportRoute = String.format("/%s/prime_manual/report", tiCourse);
            }


            Router router = Router.getInstance();
            RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
            builder.setPath(reportRoute);
            builder.addParam("tiCourse", tiCourse);
            builder.addParam("exerciseId", exercise.getId());
            // Only sheet type 3 adds sheetType, keypointId and the launching intent's "from"
            // extra; a null sheet skips all three.
            if (sheet != null && 3 == sheet.getType()) {
                builder.addParam("sheetType", sheet.getType());
                builder.addParam("keypointId", sheet.getKeypointId());
                builder.addParam("from", activity.getIntent().getStringExtra("from"));
            }
            router.open(activity, builder.build());
            }
        };
    }

    public ExerciseNavigator wrapSupplier(Lazy<ExerciseNavigator> gm) {
        return getOrCompute(gm);
    }
}
