/*
 * A Retrofit service declaration whose single call sends a GET to the morning-reading list path,
 * passes its four arguments as query parameters and wraps the response.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.ArticlePlayListBean;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MorningReadingApi {
    @GET("android/user_prime_lectures/morning_reading/list")
    ApiObservable<BaseRsp<ArticlePlayListBean>> fetchMorningReadingList(@Query("range") int range, @Query("article_id") long id, @Query("refresh_type") int type, @Query("user_lecture_id") long lectureId);
}
