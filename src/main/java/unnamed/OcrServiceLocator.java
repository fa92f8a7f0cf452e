/*
 * Creates the OCR API client against the API prefix plus a test or production host, picked by the
 * dev-server flag.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;

public final class OcrServiceLocator {

    public static String getOcrHost() {
        return ApiPrefixProvider.getPrefix() + (FbAppConfig.getInstance()
                .isDevServer() ? "ocr.test.example" : "ocr.example");
    }

    public static OcrApi getOcrService() {
        return ApiFactory.getInstance().create(getOcrHost(), OcrApi.class);
    }
}
