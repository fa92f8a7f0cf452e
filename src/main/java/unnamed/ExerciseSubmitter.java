/*
 * Submits one exercise through a blocking network call and turns the raw HTTP response into a
 * BaseRsp whose data flag and code report success and whose message comes from a parsed error
 * body. The submit step is a pluggable function. The first constructor wires in a real API call,
 * and the second accepts any replacement.
 */
package unnamed;

import android.text.TextUtils;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.Response;

public class ExerciseSubmitter implements PointProvider<BaseRsp<Boolean>> {
    public final Exercise exercise;
    public final AnswerLookup<Exercise, Response<Void>> submitFunction;

    public ExerciseSubmitter(String tiku, Exercise exercise) {
        // The default function always passes 0 as the redo id.
        this(exercise, e -> ExerciseSubmitter.submitExercise(tiku, e,0, ApiFactory.getInstance().create(ApiUrls.getBaseUrl(tiku), QuestionApi.class)));
    }

    public ExerciseSubmitter(Exercise exercise, AnswerLookup<Exercise, Response<Void>> submitFunction) {
        this.exercise = exercise;
        this.submitFunction = submitFunction;
    }

    /**
     * The "shenlun" tiku goes to submitPayRule and every other value goes to submitExercise.
     * blockingSingle blocks the calling thread until the call completes.
     */
    public static Response<Void> submitExercise(String tiku, Exercise exercise, int wrongExerciseRedoId, QuestionApi questionApi) {
        return (TextUtils.equals(tiku, "shenlun")
                ? questionApi.submitPayRule(exercise.getId(), 1, 1)
                : questionApi.submitExercise(exercise.getId(), 1, wrongExerciseRedoId))
                .blockingSingle();
    }

    @Override
    public BaseRsp<Boolean> get() {
        Response<Void> response = submitFunction.apply(exercise);
        BaseRsp<Boolean> baseRsp = new BaseRsp<>();
        baseRsp.setData(response.isSuccessful());
        // A successful response gets code 1; otherwise the HTTP status, for example 404, is
        // stored.
        baseRsp.setCode(response.isSuccessful() ? 1 : response.code());
        ApiResponse apiResponse = ApiResponse.parseResponse(response.errorBody());
        if (apiResponse != null) {
            baseRsp.setMsg(apiResponse.message);
        }
        return baseRsp;
    }
}
