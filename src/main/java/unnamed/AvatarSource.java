package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;

/**
 * The signed-in user's avatar address, from the server or from the last answer kept here. An
 * empty string means no avatar (the default one is shown).
 */
public class AvatarSource {

    public interface AvatarApi {
        @GET("android/users/avatar")
        ApiCall<BaseRsp<String>> getAvatar();
    }

    public static volatile String cachedUrl;

    /**
     * With refresh, or with nothing kept yet, asks the server; a failed request gives the kept
     * address, or "".
     */
    public static ApiObservable<String> loadAvatarUrl(boolean refresh) {
        if (!refresh && cachedUrl != null) {
            return ApiObservable.just(cachedUrl);
        }
        return ApiFactory.getInstance().create(ApiConfig.getHost(), AvatarApi.class)
                .getAvatar()
                .map(rsp -> {
                    String url = rsp.isSuccess() && rsp.getData() != null ? rsp.getData() : "";
                    cachedUrl = url;
                    return url;
                })
                .onErrorReturnItem(cachedUrl == null ? "" : cachedUrl);
    }
}
