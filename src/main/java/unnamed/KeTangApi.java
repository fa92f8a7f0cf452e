package unnamed;

import com.vallenix.android.module.video.ketang.data.KeTangExercise;
import com.vallenix.android.module.video.ketang.statistics.StatResult;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The classroom (ketang) exercise service of the rooms: a sheet's exercise and its statistics. */
public interface KeTangApi {

    static KeTangApi get() {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), KeTangApi.class);
    }

    /** The user's exercise of a sheet the teacher handed out in a class's lesson. */
    @GET("/android/v3/ketang/classes/{classId}/lessons/{lessonId}/sheets/{sheetId}/exercise")
    ApiObservable<BaseRsp<KeTangExercise>> getExercise(@Path("classId") long classId, @Path("lessonId") long lessonId,
                                                       @Query("course_type") int courseType, @Query("tiku_prefix") String tiCourse,
                                                       @Path("sheetId") long sheetId);

    /** The sheet's statistics once the teacher publishes them. */
    @GET("/android/v3/ketang/classes/{classId}/lessons/{lessonId}/sheets/{sheetId}/statistics")
    ApiObservable<BaseRsp<StatResult>> getExerciseStatistics(@Path("classId") long classId, @Path("lessonId") long lessonId,
                                                             @Query("course_type") int courseType, @Query("tiku_prefix") String tiCourse,
                                                             @Path("sheetId") long sheetId);
}
