/*
 * Retrofit service for fetching group QR info. getInstance builds an implementation against
 * ApiConfig's host, and the GET call sends the course id, content type and content id as query
 * parameters.
 */
package unnamed;

import com.vallenix.android.ke.data.WechatQrInfo;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WechatQrApi {

	static WechatQrApi getInstance() {
		return ApiFactory.getInstance().create(ApiConfig.getHost(), WechatQrApi.class);
	}

	/**
	 * 获取微信群信息
	 */
	@GET("/android/v1/groupQr/info")
	ApiObservable<BaseRsp<WechatQrInfo>> getWechatQrInfo(@Query("courseId") int courseId,
			@Query("contentType") int contentType,
			@Query("contentId") long contentId);
}
