/*
 * Obtains the device's OAID through MdidSdkHelper once per helper, caches it in preferences and
 * hands it to registered callbacks. init runs at most once: it first tries the persisted value and
 * skips x86 devices and systems below Android 10. Otherwise, it loads the native library, installs
 * the certificate and starts the SDK on a background thread. The SDK reports back through
 * onSupport, which stores, persists and broadcasts a non-empty identifier.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.vallenix.android.log.logback.ExternalMarker;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Marker;

public class OaidHelper implements IIdentifierListener {
    public static final Marker LOG_MARKER = ExternalMarker.create("oaid");

    public boolean initialized; //防止init多次调用
    public String oaid;
    public List<OaidCallback> callbacks = new CopyOnWriteArrayList<>();

    public interface OaidCallback {

        void onOaidAvailable(String oaid);
    }

    public static volatile OaidHelper instance;

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to threads
     * that skip the lock.
     */
    public static OaidHelper getInstance() {
        if (instance == null) {
            synchronized (OaidHelper.class) {
                if (instance == null) {
                    instance = new OaidHelper();
                }
            }
        }
        return instance;
    }

    public void addCallback(OaidCallback callback) {
        // Callbacks equal to one already registered are ignored; the copy-on-write list lets
        // notifyCallbacks iterate while callbacks are added from other threads.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public String getOaid() {
        return oaid;
    }

    /**
     * certFileName：cert 文件名
     * Android 10（API 29）以下不初始化 OAID
     */
    public synchronized void init(final Context context, final String certFileName, final boolean isDebug) {
        if (initialized) {
            return;
        }
        // Set before any early return, so init is never retried, even when the device is skipped
        // or loading fails.
        initialized = true;
        oaid = PrefsUtil.getString("oaid", "oaid", "");
        // A value saved by onSupport on an earlier run is reused without starting the SDK;
        // callbacks are not invoked in that case, and the value is only available through getOaid.
        if (CollectionUtils.isNotEmpty(oaid)) {
            return;
        }
        for (String abi : Build.SUPPORTED_ABIS) {
            if (abi.toLowerCase().contains("x86")) {
                AppLogger.logger.warn(LOG_MARKER, String.format("x86 machine, abis:%s", TextUtils.join(",", Build.SUPPORTED_ABIS)));
                return;
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        Thread initThread = new Thread(() -> {
            try {
                // Any failure in native loading or certificate setup is logged and ends the thread
                // without starting the SDK.
                System.loadLibrary("msaoaidsec");
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                AppLogger.logger.error(LOG_MARKER, "Load oaid so fail", throwable);
                return;
            }
            try {
                boolean result = MdidSdkHelper.InitCert(context, IoUtils.readString(context.getAssets().open(certFileName)));
                if (!result) {
                    AppLogger.logger.debug(LOG_MARKER, "Init cert fail");
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
                AppLogger.logger.error(LOG_MARKER, "Init cert fail", e);
                return;
            }
            int errorCode = MdidSdkHelper.InitSdk(context, isDebug, OaidHelper.this);
            // Only these specific error codes are logged; other return values pass without a log
            // entry.
            if (1008616 == errorCode ||
                    1008612 == errorCode ||
                    1008613 == errorCode ||
                    1008611 == errorCode ||
                    1008615 == errorCode) {
                AppLogger.logger.debug(LOG_MARKER, "Init error " + errorCode);
            }
        });
        initThread.setName("oaidInit");
        initThread.start();
    }

    public final void notifyCallbacks(String oaid) {
        for (OaidCallback callback : callbacks) {
            callback.onOaidAvailable(oaid);
        }
    }

    @Override
    public void onSupport(IdSupplier idSupplier) {
        if (!idSupplier.isSupported()) {
            AppLogger.logger.debug(LOG_MARKER, "Not support");
            return;
        }
        // An unsupported or empty result leaves the previous value and the callbacks untouched.
        String oaid = idSupplier.getOAID();
        if (CollectionUtils.isEmpty(oaid)) {
            AppLogger.logger.debug(LOG_MARKER, "Empty oaid");
            return;
        }
        this.oaid = oaid;
        PrefsUtil.putString("oaid", "oaid", oaid);
        notifyCallbacks(oaid);
    }
}
