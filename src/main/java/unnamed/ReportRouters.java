package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.gwy.question.exercise.ExerciseHelper;

/**
 * The report router of an exercise screen: the report of the sheet's type, given the options of
 * the report that the screen was launched with (where it was opened from, no share, no solution).
 */
public class ReportRouters {
    public static final String[] REPORT_PARAMS = {"from", "disableShare", "hideSolution"};

    public static ReportRouter from(Bundle launchExtras) {
        Bundle params = new Bundle();
        if (launchExtras != null) {
            for (String key : REPORT_PARAMS) {
                if (launchExtras.containsKey(key)) {
                    params.putString(key, String.valueOf(launchExtras.get(key)));
                }
            }
        }
        return (context, tiCourse, exercise) -> {
            RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
            builder.setPath(ExerciseHelper.getReportUrl(tiCourse, exercise.getId(), exercise.getSheet()));
            for (String key : params.keySet()) {
                builder.addParam(key, params.getString(key));
            }
            // Reuses a report already in the back stack instead of stacking a second one.
            builder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Router.getInstance().route(context, builder.build());
        };
    }
}
