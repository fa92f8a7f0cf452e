/*
 * Shares through the WeChat SDK. canShare requires the app to be installed and its reported
 * support level to reach a fixed threshold. onShare passes the share info to WeChatSdk.share with
 * a handler that turns the response into success, cancel or failure on the callback.
 */
package unnamed;

import com.vallenix.android.module.share.ShareInfo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WeChatShareChannel extends ShareChannel {

    public WeChatShareChannel(ShareChannel.ShareHost host) {
        super(host);
    }

    @Override
    public boolean canShare() {
        IWXAPI api = WeChatSdk.getApi();
        // Both checks are needed: an installed app whose support level is below the threshold also
        // returns false.
        return api.isWXAppInstalled()
                && api.getWXAppSupportAPI() >= 553779201;
    }

    @Override
    public void onShare(ShareInfo shareInfo, ShareChannel.ShareCallback callback) {
        WeChatSdk.share(shareInfo, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {

            }

            @Override
            public void onResp(BaseResp baseResp) {
                // A missing response is reported as a failure, so the callback still gets a
                // result.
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
                    default:
                        // Every other error code becomes a failure carrying the SDK's error string
                        // as the message.
                        callback.onFailure(shareInfo, new Throwable(baseResp.errStr));
                }
            }
        });
    }
}
