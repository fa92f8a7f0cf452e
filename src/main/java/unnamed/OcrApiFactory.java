package unnamed;

import com.vallenix.android.common.FbAppConfig;

/** The OCR service, on the test host for dev-server builds (as OcrServiceLocator builds it). */
public final class OcrApiFactory {

    public static OcrApi getApi() {
        String host = ApiConfig.getScheme() + (FbAppConfig.getInstance().isDevServer() ? "ocr.test.example" : "ocr.example");
        return ApiFactory.getInstance().create(host, OcrApi.class);
    }
}
