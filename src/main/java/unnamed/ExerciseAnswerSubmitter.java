/*
 * Submits a map of user answers and turns the raw HTTP response into a BaseRsp<Boolean>. Sending
 * is delegated to an injected function; the URL-and-exercise constructor supplies one that posts
 * the answers through QuestionApi.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

// 提交答案
public class ExerciseAnswerSubmitter implements AnswerLookup<Map<Long, UserAnswer>, BaseRsp<Boolean>> {

    @NonNull
    public static RequestBody buildRequestBody(Map<Long, UserAnswer> userAnswerMap) {
        // Only the map values are serialized, as a JSON array; the Long keys are dropped.
        String json = JsonUtils.toJson(userAnswerMap.values());

        return RequestBody.create(
                MediaType.parse("application/json; charset=UTF-8"),
                json);
    }

    public final AnswerLookup<Map<Long, UserAnswer>, Response<Void>> submitter;

    public ExerciseAnswerSubmitter(AnswerLookup<Map<Long, UserAnswer>, Response<Void>> submitter) {
        this.submitter = submitter;
    }

    public ExerciseAnswerSubmitter(String baseUrl, Exercise exercise) {
        this(userAnswerMap -> {
            // A new QuestionApi is created on every submission, and blockingSingle blocks the
            // calling thread until the request finishes.
            QuestionApi questionApi = ApiFactory.getInstance().create(ApiUrls.resolve(baseUrl), QuestionApi.class);
            return (Response<Void>) questionApi.incrementAsyncAnswer(exercise.getId(), buildRequestBody(userAnswerMap))
                    .blockingSingle();
        });
    }

    @Override
    public BaseRsp<Boolean> apply(@NonNull Map<Long, UserAnswer> userAnswerMap) {
        Response<Void> response = submitter.apply(userAnswerMap);

        BaseRsp<Boolean> rsp = new BaseRsp<>();
        rsp.setData(response.isSuccessful());
        // Success maps to code 1; otherwise the HTTP status is kept, e.g. a 500 response gives
        // data false and code 500.
        rsp.setCode(response.isSuccessful() ? 1 : response.code());

        return rsp;
    }
}
