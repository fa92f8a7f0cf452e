/*
 * Retrofit interface for prime lecture endpoints: a syllabus, one syllabus phase, the prime
 * lecture id for a piece of content, and an article play list. Each call is a GET with its
 * arguments sent as query parameters and returns an ApiObservable of a BaseRsp wrapper.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.ArticlePlayListBean;
import com.vallenix.android.business.sales_view.group.subpage.calendar.Syllabus;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PrimeLectureApi {

    /**
     * Each call asks ApiFactory for an implementation of this interface bound to the host from
     * ApiConfig.
     */
    static PrimeLectureApi getInstance() {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), PrimeLectureApi.class);
    }

    /**
     * Both ids go in the query string; the relative path resolves against the host given in
     * getInstance.
     */
    @GET("android/prime_lectures/get_syllabus_phase")
    ApiObservable<BaseRsp<Syllabus.Phase>> getSyllabusPhase(@Query("prime_lecture_id") long primeLectureId,
                                                            @Query("phase_id") long phaseId);

    @GET("android/prime_lectures/get_syllabus")
    ApiObservable<BaseRsp<Syllabus>> getSyllabus(@Query("prime_lecture_id") long primeLectureId);

    /**
     * Maps a content type and content id to a prime lecture id, returned as a Long inside the
     * response wrapper.
     */
    @GET("android/prime_lectures/content_prime_lecture")
    ApiObservable<BaseRsp<Long>> getContentPrimeLecture(@Query("content_type") long contentType,
                                                        @Query("content_id") long contentId);

    /** A prime lecture's audio play list: num articles next to the article (direction 1 after it, 2 before it). */
    @GET("android/prime_lectures/list_articles")
    ApiObservable<BaseRsp<ArticlePlayListBean>> listArticles(@Query("num") int num, @Query("article_id") long articleId,
                                                             @Query("direction") int direction,
                                                             @Query("prime_lecture_id") long primeLectureId);
}
