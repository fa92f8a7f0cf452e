/*
 * Receives the intents WeChat sends back to the app and passes each request or response to a
 * handler from ShareHelper2. onCreate and onNewIntent both give the current intent to the IWXAPI,
 * which calls onReq or onResp. Those methods forward the event when a handler is returned, and
 * they always finish the activity.
 */
package com.vallenix.android.souti.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.ShareHelper2;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery when the running activity is
        // reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // onReq asks with false and onResp asks with true. A null handler skips forwarding, but
        // the activity still finishes.
        IWXAPIEventHandler eventHandler = ShareHelper2.createWxEventHandler(false);
        if (eventHandler != null) {
            eventHandler.onReq(req);
        }

        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        IWXAPIEventHandler eventHandler = ShareHelper2.createWxEventHandler(true);
        if (eventHandler != null) {
            eventHandler.onResp(resp);
        }

        finish();
    }
}
