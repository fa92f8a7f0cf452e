package unnamed;

import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.module.souti.courseset.data.ExerciseInfo;

import java.util.List;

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

    /*
     * The two below are made on a course's base URL (ApiUrls.getBaseUrl). Their paths are inferred
     * from the neighbouring endpoints (papers/{paperId}/exercise above, keypoints/{keypointId} of
     * QuestionApi); the stand-in server is what answers them.
     */

    /** The ids of a keypoint's questions, in order. */
    @GET("keypoints/{keypointId}/questionIds")
    ApiObservable<List<Long>> getKeypointQuestionIds(@Path("keypointId") long keypointId);

    /** A paper's sheet: its name and question ids. */
    @GET("papers/{paperId}/sheet")
    ApiObservable<Sheet> getPaperSheet(@Path("paperId") long paperId);
}
