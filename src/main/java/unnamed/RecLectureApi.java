package unnamed;

import com.vallenix.android.business.advert.RecLectureWrapper;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Lectures the recommendation service suggests for a page (an exercise report, an article), by
 * the form that RecLectureUtils fills.
 */
public interface RecLectureApi {

    static RecLectureApi getInstance() {
        return ApiFactory.getInstance().create(LoginApi.getApiPrefix(), RecLectureApi.class);
    }

    @GET("/android/rec/lectures")
    Observable<BaseRsp<RecLectureWrapper>> getRecLectures(@QueryMap Map<String, String> params);
}
