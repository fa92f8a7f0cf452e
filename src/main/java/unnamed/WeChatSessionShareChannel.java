/*
 * Shares to a WeChat chat. The channel is offered only when WeChat is installed and its supported
 * API value reaches a fixed minimum. WeChat's answer is passed on to the share callback as
 * success, cancel or failure.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.vallenix.android.module.share.ShareInfo;

/**
 * Shares to a WeChat chat (微信), as WeChatShareChannel shares to the moments timeline.
 */
public class WeChatSessionShareChannel extends ShareChannel {

    public WeChatSessionShareChannel(ShareChannel.ShareHost host) {
        super(host);
    }

    @Override
    public boolean canShare() {
        IWXAPI api = WeChatSdk.getApi();
        // Both checks must hold: an installed WeChat below the minimum supported API value still
        // cannot share here.
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= 553779201;
    }

    @Override
    public void onShare(ShareInfo shareInfo, ShareChannel.ShareCallback callback) {
        WeChatSdk.share(shareInfo, SendMessageToWX.Req.WXSceneSession, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
            }

            @Override
            public void onResp(BaseResp baseResp) {
                // A null response counts as a failure rather than being ignored.
                if (baseResp == null) {
                    callback.onFailure(shareInfo, new Throwable("null resp"));
                    return;
                }
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        callback.onSuccess(shareInfo);
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        callback.onCancel();
                        break;
                    // Any other code, including the ERR_SENT_FAILED that WeChatSdk produces when
                    // sending fails, is reported as a failure carrying the response's errStr.
                    default:
                        callback.onFailure(shareInfo, new Throwable(baseResp.errStr));
                }
            }
        });
    }
}
