package unnamed;

import com.vallenix.android.module.gwy.settings.recommend.RecommendConfigApi;

/** The personal-recommendation settings service, on the account API host. */
public class RecommendApis {

    public static RecommendConfigApi get() {
        return ApiFactory.getInstance().create(ApiConfig.getHost() + "android/", RecommendConfigApi.class);
    }
}
