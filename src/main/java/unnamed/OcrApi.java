/*
 * Declares the Retrofit call that uploads one answer photo as a multipart part and returns the
 * recognized text. The course goes into the URL path, and the question, exercise and jamId values
 * are sent as query parameters.
 */
package unnamed;

import com.vallenix.android.business.question.ocr.ShenlunRecognitionResult;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The text recognition of an answer photo. */
public interface OcrApi {
    @Multipart
    @POST("/android/{tiCourse}/ocr/recognize")
    Observable<ShenlunRecognitionResult> recognize(@Part MultipartBody.Part file, @Path("tiCourse") String tiCourse,
                                                   @Query("questionId") long questionId,
                                                   @Query("exerciseId") long exerciseId, @Query("jamId") long jamId);
}
