/*
 * Builds a RecognizeApi through ApiFactory. Its host is the ApiPrefixProvider prefix plus the test
 * or production apps-server path, chosen by FbAppConfig.isTestEnv.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.speech.xunfei.RecognizeApi;

public final class RecognizeApiFactory {

    /**
     * Creates a recognition api object.
     * @return a recognition api object.
     */
    public static RecognizeApi createRecognizeApi() {
        String host = ApiPrefixProvider.getPrefix()
                + (FbAppConfig.getInstance().isTestEnv() ? "api.test.example/apps-server/"
                        : "api.example/apps-server/");
        return ApiFactory.getInstance().create(host, RecognizeApi.class);
    }
}
