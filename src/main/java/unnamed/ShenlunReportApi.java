package unnamed;

import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;

import retrofit2.http.GET;
import retrofit2.http.Path;

/** The report of a shenlun (essay) exercise, on the course's question-bank API. */
public interface ShenlunReportApi {

    @GET("exercises/{exerciseId}/report/v2")
    ApiObservable<ShenlunExerciseReport> getReport(@Path("exerciseId") long exerciseId);

    static ShenlunReportApi create(String tiCourse) {
        return ApiFactory.getInstance().create(ApiUrls.getBaseUrl(tiCourse), ShenlunReportApi.class);
    }
}
