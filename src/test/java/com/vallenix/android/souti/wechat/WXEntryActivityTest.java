/*
 * Hands a canceled share answer to the WeChat entry screen twice and checks that the waiting share
 * hears it once and the screen closes. The test puts its own handler in WxShare.pending, builds
 * WXEntryActivity with no intent, and calls onResp on it directly, so no WeChat app or SDK round
 * trip is involved.
 */
package com.vallenix.android.souti.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.vallenix.android.souti.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContext;
import unnamed.WxShare;

/**
 * WeChat's answer reaches the app's WXEntryActivity: it is handed to the share that waits for it,
 * once, and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class WXEntryActivityTest {

    @Test
    public void wechatsAnswerReachesTheWaitingShareOnce() {
        // The app context is set before the entry screen is built.
        AppContext.init(RuntimeEnvironment.getApplication());
        // Collects the error code of each answer the handler receives, in order.
        List<Integer> heard = new ArrayList<>();
        // What WeChatSdk leaves waiting when it sends a share.
        WxShare.pending = new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
            }

            @Override
            public void onResp(BaseResp resp) {
                heard.add(resp.errCode);
            }
        };
        // Built without an intent; onResp is called by the test instead of WeChat.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // A user cancel is used so the code heard can be told apart from success.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(resp);
        // The second, identical answer must not reach the handler again.
        entry.onResp(resp);

        // One entry proves the pending share is answered once, not once for each onResp call.
        assertEquals(1, heard.size());
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, (int) heard.get(0));
        assertTrue(entry.isFinishing());
    }
}
