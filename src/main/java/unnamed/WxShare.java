package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * The WeChat share SDK's setup, and the hand-over of WeChat's answer (which reaches the app's
 * WXEntryActivity) to the share that is waiting for it.
 */
public final class WxShare {

    public static String packageName;
    public static String appId;
    public static int scene;
    public static boolean debug;

    /** The handler of the share sent last, until WeChat answers it. */
    public static IWXAPIEventHandler pending;

    private WxShare() {
    }

    public static void init(String packageName, String appId, int scene, boolean debug) {
        WxShare.packageName = packageName;
        WxShare.appId = appId;
        WxShare.scene = scene;
        WxShare.debug = debug;
        WeChatSdk.api = null;
    }

    /**
     * The handler for what WeChat sends back; for a response the waiting share is taken, so it
     * hears its answer once. Null when no share waits.
     */
    public static synchronized IWXAPIEventHandler createEventHandler(boolean forResponse) {
        final IWXAPIEventHandler target = pending;
        if (target == null) {
            return null;
        }
        if (forResponse) {
            pending = null;
        }
        return new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
                target.onReq(req);
            }

            @Override
            public void onResp(BaseResp resp) {
                target.onResp(resp);
            }
        };
    }
}
