package unnamed;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Path;

/** The user's wrong questions on the course's question-bank API. */
public interface WrongQuestionApi {

    /** Takes the question out of the user's wrong questions. */
    @DELETE("errors/{questionId}")
    ApiObservable<Response<Void>> deleteWrongQuestion(@Path("questionId") long questionId);
}
