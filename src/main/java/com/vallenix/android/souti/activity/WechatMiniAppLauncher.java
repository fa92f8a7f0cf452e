/*
 * Opens a WeChat mini program and then finishes. onCreate checks that WeChat is installed and
 * reports a high enough support API, then sends a WXLaunchMiniProgram request for originId. When
 * href is given, it becomes the request path with the current user's uid added. The activity uses
 * layout id 0 and a transparent status bar.
 */
package com.vallenix.android.souti.activity;

import android.net.Uri;
import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AccountManager;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class WechatMiniAppLauncher extends BaseActivity {

    @RequestParam
    String originId;

    @RequestParam
    String href;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDialogManager().showProgress(getActivity(), "");

        String wechatAppId = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), wechatAppId);
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("无法跳转到微信小程序");
            finish();
        } else if (api.getWXAppSupportAPI() < 620757000) {
            ToastUtils.show("无法跳转到微信小程序，请升级微信app");
            finish();
        } else {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = originId;
            if (!StringUtils.isEmpty(href)) {
                // href is parsed as a URI and uid is appended as a query parameter; for example,
                // pages/index?a=1 becomes pages/index?a=1&uid=42. Without href, req.path is left
                // unset.
                req.path = Uri.parse(href).buildUpon().appendQueryParameter("uid", AccountManager.getInstance().getUserId() + "").toString();
            }
            // In the WeChat SDK, type 0 selects the release build of the mini program.
            req.miniprogramType = 0;
            api.sendReq(req);
            getDialogManager().dismissProgress();
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getStatusBarColor() {
        return android.R.color.transparent;
    }
}
