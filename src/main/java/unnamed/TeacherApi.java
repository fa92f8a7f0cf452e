/*
 * Retrofit endpoints for a teacher's details, episode list and episode comments, each returning an
 * ApiObservable of a BaseRsp. The two list calls page through results with start and len query
 * parameters.
 */
package unnamed;

import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.ke.data.EpisodeComment;
import com.vallenix.android.ke.teacher.TeacherWithAuditionVideo;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TeacherApi {
    /**
     * 查询老师详情。
     */
    @GET("/android/v3/teachers/{teacherId}")
    ApiObservable<BaseRsp<TeacherWithAuditionVideo>> getTeacher(@Path("teacherId") long userId);

    /**
     * 查询老师的课程列表。
     */
    @GET("/android/v3/teachers/{teacherId}/episodes")
    ApiObservable<BaseRsp<List<PrefixEpisode>>> listEpisodes(@Path("teacherId") long teacherId,
                                                             @Query("start") int start, @Query("len") int len);

    /**
     * 查询评价记录。
     */
    @GET("/android/v3/teachers/{teacherId}/episode_comments")
    ApiObservable<BaseRsp<List<EpisodeComment>>> listEpisodeComments(@Path("teacherId") long teacherId,
                                                                     @Query("start") int start, @Query("len") int len);
}
