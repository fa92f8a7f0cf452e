package unnamed;

import com.vallenix.android.business.mnms.student.MnmsExerciseLimit;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The mock interview (mnms) service: the student's remark counts, and a new interview exercise
 * for one lecture.
 */
public interface MnmsApi {

    @GET("/android/mnms/student/exercise_limit")
    ApiObservable<BaseRsp<MnmsExerciseLimit>> getExerciseLimit();

    /** The new exercise's id. */
    @POST("/android/mnms/student/exercises")
    ApiObservable<BaseRsp<Integer>> createExercise(@Query("tiCourseSetPrefix") String tiCourseSetPrefix,
                                                   @Query("courseId") long courseId,
                                                   @Query("lectureId") long lectureId,
                                                   @Query("answerCount") int answerCount);
}
