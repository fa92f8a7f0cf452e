package unnamed;

import com.vallenix.android.kefu.KefuApi;
import com.vallenix.android.kefu.data.KefuConfigNode;
import com.vallenix.android.retrofit.data.BaseRsp;

/**
 * The customer-service menu (the tree of service categories) from the app's server.
 */
public class KefuConfigApi {

    private static final KefuConfigApi INSTANCE = new KefuConfigApi();

    public static KefuConfigApi getInstance() {
        return INSTANCE;
    }

    public ApiCall<BaseRsp<KefuConfigNode>> fetchConfig() {
        return ApiFactory.getInstance().create(ApiConfig.getBaseUrl() + "/", KefuApi.class).kefuConfig();
    }
}
