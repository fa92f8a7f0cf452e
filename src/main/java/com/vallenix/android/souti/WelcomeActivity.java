/*
 * Launch screen that checks the privacy agreement, optionally shows a splash ad, and then sends
 * the user to home or to login. Without agreement, onCreate shows the privacy dialog, whose accept
 * callback initializes the app and calls enterMain. With agreement, it loads the first ad image
 * and either runs a two-second countdown in showSplashAd or calls enterMain at once. enterMain
 * sends logged-in users through SouTiRuntime.refreshAndRoute and everyone else through goToLogin,
 * which finishes this activity once the login page announces it has started.
 */
package com.vallenix.android.souti;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.account.login.LoginUtils;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.souti.app.SouTiRuntime;
import com.vallenix.android.souti.app.api.AdLauncherApi;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.ActivityManager2;
import unnamed.BitmapLoader;
import unnamed.CourseSetManager;
import unnamed.DensityUtils;
import unnamed.LocalBroadcastHelper;
import unnamed.PrivacyConfig;
import unnamed.PrivacyPolicyDialog;
import unnamed.Router;
import unnamed.ViewHelper;
import unnamed.WindowUtils;

public class WelcomeActivity extends BaseActivity {

    /**
     * Wraps the content view for lookups by id; it is created in onCreate before any other method
     * here uses it.
     */
    public ViewHelper viewHelper;

    /**
     * Drives the ad countdown; it is null unless showSplashAd ran, which is why onDestroy checks
     * it.
     */
    public Handler handler;

    @Override
    public int getLayoutId() {
        return R.layout.welcome_activity;
    }

    @Override
    public boolean useFitsSystemWindows() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewHelper = new ViewHelper(findViewById(android.R.id.content));
        // From API 28 on, short-edges cutout mode lets the full-screen splash draw into the
        // display cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        WindowUtils.applyImmersiveMode(getWindow());

        boolean agreed = PrivacyManager.isPrivacyAgreed();
        PrivacyConfig.getInstance().setPrivacyUrl("https://docs.example/privacy/index.html");

        if (!agreed) {
            showPrivacyDialog();
        } else {
            //加载广告信息
            List<AdLauncherApi.ApiResult.DatasEntity> adDatas = CourseSetManager.getInstance().getAdDatas(this);
            Bitmap bitmap = null;
            if (adDatas != null && !adDatas.isEmpty()) {
                String adImageUrl = adDatas.get(0).getImageUrl();

                //显示广告
                Point screenSize = new Point();
                getWindowManager().getDefaultDisplay().getSize(screenSize);
                // The image is requested at the screen height in pixels; a null bitmap, like an
                // empty ad list, falls through to entering directly.
                bitmap = BitmapLoader.getInstance().load(adImageUrl, screenSize.y);

            }

            if (bitmap != null) {
                showSplashAd(bitmap);
            } else {
                //没有广告，直接进入
                viewHelper.getView(R.id.splash_bg).setFitsSystemWindows(true);
                enterMain();
            }

        }
    }

    public final void enterMain() {
        // The event is recorded on both branches, before the login check.
        ActivityManager2.getInstance().trackEvent("page.welcome.load.end");
        if (ActivityManager2.getInstance().isLogin()) {
            SouTiRuntime.refreshAndRoute(getSelf());
        } else {
            // 未登录去登录页
            goToLogin();
        }

    }

    public final void showSplashAd(Bitmap bitmap) {
        final ImageView splashIv = (ImageView) viewHelper.getView(R.id.ad);
        final ImageView count = (ImageView) viewHelper.getView(R.id.count);
        splashIv.setImageBitmap(bitmap);
        count.setFitsSystemWindows(true);

        viewHelper.setVisibility(R.id.splash_bg, View.GONE);
        viewHelper.setVisibility(R.id.ad, View.VISIBLE);
        viewHelper.setVisibility(R.id.logo, View.VISIBLE);
        viewHelper.setVisibility(R.id.copyright_layout, View.VISIBLE);
        viewHelper.setVisibility(R.id.count, View.VISIBLE);

        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Example: on a 1920-pixel-tall screen where dp2px(80) gives 240, the ad image is capped
        // at 1680 pixels.
        int maxHeight = screenSize.y - DensityUtils.dp2px(80);
        splashIv.setMaxHeight(maxHeight);
        // Two-step countdown: message 1 fires after one second and swaps the count image, then
        // message 0 fires a second later and calls enterMain, so the ad shows for about two
        // seconds. The callback reads the handler field, which is assigned before the first
        // message is sent.
        handler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    count.setImageResource(R.drawable.ad_count01);
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    enterMain();
                }
                return true;
            }
        });
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Drops pending countdown messages so enterMain does not run after the activity is
            // destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    public final void showPrivacyDialog() {
        // Either choice shows a progress dialog; on the refreshAndRoute path, SouTiRuntime
        // dismisses it in onPostExecute. Accepting runs initAfterPrivacy before enterMain, and
        // declining starts tourist login instead.
        final PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog(this, getDialogManager(), b -> {
            getDialogManager().showProgress(getSelf(), "");
            if (b) {
                SouTiApplication.initAfterPrivacy(getApplication());
                enterMain();
            } else {
                LoginUtils.startTouristLogin(this);
            }
        });
        privacyPolicyDialog.show();
    }

    public final void goToLogin() {
        // Finishes this activity only when the login page broadcasts that it has started, so the
        // welcome screen stays underneath until then, and it unregisters itself after that single
        // use.
        final BroadcastReceiver accountReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if ("login.page.started".equals(intent.getAction())) {
                    WelcomeActivity.this.getSelf().finish();
                    LocalBroadcastHelper.getInstance(WelcomeActivity.this).unregisterReceiver(this);
                }
            }
        };
        IntentFilter filter = new IntentFilter("login.page.started");
        // Registered before the route is opened, so the receiver is already in place when the
        // login page sends its broadcast.
        LocalBroadcastHelper.getInstance(this).registerReceiver(accountReceiver, filter);
        Router.getInstance().open(getSelf(), "/login/router?fromWelcomePage=true");
    }


}
