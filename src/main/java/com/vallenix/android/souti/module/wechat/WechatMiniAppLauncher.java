/*
 * Activity with no layout that opens a WeChat mini program and then closes itself. It shows a
 * progress dialog, checks that WeChat is installed and new enough, and builds a
 * WXLaunchMiniProgram request from the originId and href route parameters. It then sends the
 * request and finishes. Each failed check shows a toast and finishes without sending.
 */
package com.vallenix.android.souti.module.wechat;

import android.net.Uri;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AccountManager;
import unnamed.StringUtils;

@Route("/wechat/miniapp")
public class WechatMiniAppLauncher extends BaseActivity {

    @RequestParam
    public String originId;
    @RequestParam
    public String href;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getStatusBarColor() {
        return android.R.color.transparent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getDialogManager().showProgress(getSelf(), "");

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showShort("无法跳转到微信小程序");
            finish();
            return;
        }
        int supportMiniProgramApi = iwxapi.getWXAppSupportAPI();
        // When the client reports a support API value below this one, the activity stops here and
        // sends nothing.
        if (supportMiniProgramApi < 620757000) {
            ToastUtils.showShort("无法跳转到微信小程序，请升级微信app");
            finish();
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // originId goes into the request's userName field.
        req.userName = originId;
        if (!StringUtils.isEmpty(href)) {
            Uri uri = Uri.parse(href);
            // The current user id is added as a uid query parameter, so "pages/index?x=1" becomes
            // "pages/index?x=1&uid=42". When href is empty, no path is set.
            uri = uri.buildUpon()
                    .appendQueryParameter("uid", "" + AccountManager.getInstance().getUserId())
                    .build();
            req.path = uri.toString();
        }
        req.miniprogramType = 0;
        iwxapi.sendReq(req);
        getDialogManager().dismissProgress();
        finish();
    }
}
