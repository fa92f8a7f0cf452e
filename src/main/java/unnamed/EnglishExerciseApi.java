package unnamed;

import java.util.HashMap;

import retrofit2.http.GET;

/** The English exercises' service, on the course's question-bank API. */
public interface EnglishExerciseApi {

    /** The description of each module (question suite) of the course's exercises, by its index. */
    @GET("module_descs")
    ApiObservable<HashMap<String, String>> getModuleDescs();

    static EnglishExerciseApi create(String tiCourse) {
        return ApiFactory.getInstance().create(ApiUrls.getBaseUrl(tiCourse), EnglishExerciseApi.class);
    }
}
