package unnamed;

import android.util.Log;

/**
 * Starts the third-party SDKs once per process. Only privacy-safe work runs here; the SDKs that
 * collect device data start in SouTiApplication.initAfterPrivacy.
 */
public class SdkInitializer {
    private static final SdkInitializer instance = new SdkInitializer();
    private boolean initialized;

    public static SdkInitializer getInstance() {
        return instance;
    }

    public synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        Log.d("SdkInitializer", "sdk init");
    }
}
