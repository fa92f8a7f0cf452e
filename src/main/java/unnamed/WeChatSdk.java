/*
 * Builds a WeChat share request from a ShareInfo and sends it through one process-wide IWXAPI,
 * which is created and registered with WxShare.appId on first use. Before sending, the caller's
 * handler is parked in WxShare.pending under the WxShare class lock, so the answer can reach it
 * through WxShare. If the SDK refuses the request, the handler is cleared and answered at once
 * with a failed-send response.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vallenix.android.module.share.ShareInfo;

/**
 * Sends a ShareInfo to WeChat (a chat or the moments timeline); WeChat's answer comes back
 * through WxShare to the handler given here.
 */
public final class WeChatSdk {

    public static IWXAPI api;

    private WeChatSdk() {
    }

    /**
     * Synchronized so that concurrent first calls create and register only one instance.
     */
    public static synchronized IWXAPI getApi() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(ActivityManager2.getInstance().getContext(), WxShare.appId, false);
            api.registerApp(WxShare.appId);
        }
        return api;
    }

    /** Shares to the moments timeline. */
    public static void share(ShareInfo shareInfo, IWXAPIEventHandler handler) {
        share(shareInfo, SendMessageToWX.Req.WXSceneTimeline, handler);
    }

    public static void share(ShareInfo shareInfo, int scene, IWXAPIEventHandler handler) {
        // The share URL takes precedence over the jump URL. With neither, a plain text message is
        // sent instead of a web page.
        String url = TextUtils.isEmpty(shareInfo.getShareUrl()) ? shareInfo.getJumpUrl() : shareInfo.getShareUrl();
        WXMediaMessage message;
        if (TextUtils.isEmpty(url)) {
            WXTextObject text = new WXTextObject(shareInfo.getText());
            message = new WXMediaMessage(text);
            message.description = shareInfo.getText();
        } else {
            message = new WXMediaMessage(new WXWebpageObject(url));
            message.title = shareInfo.getTitle();
            // An empty description falls back to the share text.
            message.description = TextUtils.isEmpty(shareInfo.getDescription()) ? shareInfo.getText() : shareInfo.getDescription();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        // Only one pending handler is held, so a second share made before the first answer arrives
        // replaces it.
        synchronized (WxShare.class) {
            WxShare.pending = handler;
        }
        // sendReq returning false means WeChat never took the request, so no answer will come. The
        // handler is therefore removed and fed a synthetic ERR_SENT_FAILED response directly.
        if (!getApi().sendReq(req)) {
            synchronized (WxShare.class) {
                WxShare.pending = null;
            }
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_SENT_FAILED;
            resp.errStr = "WeChat did not take the share";
            handler.onResp(resp);
        }
    }
}
