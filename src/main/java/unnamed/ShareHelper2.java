/*
 * Holds the app-wide share callback and sets up sharing. getShareCallback returns the stored
 * callback, or a new callback whose methods do nothing when none is set, so callers never get
 * null. initShareSdk configures both share SDKs and the share API domain, then registers the web
 * share interface so JavaScript can call it.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.webinterface.ShareWebInterface;
import com.vallenix.android.webview.JsMethodManager;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class ShareHelper2 {

    /**
     * Static and shared by all callers; setShareCallback replaces it, and setting null brings back
     * the do-nothing fallback.
     */
    public static ShareChannel.ShareCallback shareCallback;

    public static void setShareCallback(ShareChannel.ShareCallback callback) {
        shareCallback = callback;
    }

    @NonNull
    public static ShareChannel.ShareCallback getShareCallback() {
        if (shareCallback != null) {
            return shareCallback;
        }
        // A fresh do-nothing instance is made on each call while no callback is set; it is not
        // stored, so a later setShareCallback still takes effect.
        return new ShareChannel.ShareCallback() {
            @Override
            public void onStart(ShareInfo shareInfo) {

            }

            @Override
            public void onEnd(ShareInfo shareInfo) {

            }

            @Override
            public void onException(Throwable throwable) {

            }

            @Override
            public void onSuccess(ShareInfo shareInfo) {

            }

            @Override
            public void onFailure(ShareInfo shareInfo, Throwable throwable) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onResult(ShareInfo shareInfo, Object o) {

            }

            @Override
            public void onPrepared(ShareInfo shareInfo) {

            }

            @Override
            public void onStatus(int i, String s) {

            }
        };
    }

    public static IWXAPIEventHandler createWxEventHandler(boolean isTest) {
        return WxShare.createEventHandler(isTest);
    }


    public static void initShareSdk(String channels, String appId, String apiDomain, int wechatScene) {
        // replace removes every occurrence of the substring from channels, not only a leading one,
        // before the result is passed on.
        TencentShare.init(channels.replace("tencent", ""));
        // The package name comes from the context held by ActivityManager2, so that context must
        // exist before this runs; the debug flag comes from the app config.
        WxShare.init(ActivityManager2.getInstance().getContext().getPackageName(), appId, wechatScene, FbAppConfig.getInstance().isDebugMode());
        ShareApi.init(apiDomain);
        JsMethodManager.registerJsMethod(ShareWebInterface.class);

    }
}
