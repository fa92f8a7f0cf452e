package unnamed;

import com.vallenix.android.module.souti.courseset.data.ExerciseInfo;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * A course's question-bank exercises, on the API of the course named by its prefix.
 */
public interface ExerciseApi {

    static ExerciseApi getInstance() {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), ExerciseApi.class);
    }

    /** The user's exercise on a paper: its id and sheet name. */
    @GET("android/{coursePrefix}/papers/{paperId}/exercise")
    ApiObservable<ExerciseInfo> getExerciseInfo(@Path("coursePrefix") String coursePrefix, @Path("paperId") int paperId);
}
