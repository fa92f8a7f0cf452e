/*
 * Builds a RecognizeApi client whose base URL joins the shared prefix with the dev or production
 * apps-server host, chosen by FbAppConfig.isDevServer, using the client factory for keType.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.speech.tencent.RecognizeApi;

public final class SpeechApiFactory {
    public static RecognizeApi createRecognizeApi(int keType) {
        final String prefix = ApiPrefixProvider.getPrefix()
                + (FbAppConfig.getInstance().isDevServer() ? "keapi.dev-server.example/apps-server/" : "keapi.prod-server.example/apps-server/");
        return ApiClientFactory.forType(keType).create(prefix, RecognizeApi.class);
    }
}
