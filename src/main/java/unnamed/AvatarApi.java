/*
 * Declares a Retrofit GET call whose response is a BaseRsp carrying PicUrls.
 */
package unnamed;

import com.vallenix.android.business.common.model.PicUrls;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;

public interface AvatarApi {
    @GET("/android/userinfo/avatar/urls")
    ApiObservable<BaseRsp<PicUrls>> getAvatarUrls();
}
