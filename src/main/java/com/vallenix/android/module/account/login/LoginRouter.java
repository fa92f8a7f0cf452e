/*
 * Runs one-tap phone-number login through the auth SDK and falls back to the regular login screens
 * when it cannot finish. onCreate injects the route params, sets up the SDK helper, then shows an
 * optional message dialog before checking an A/B login-guide strategy. When that check ends,
 * onGuideChecked either opens the default login page for e-mail accounts or starts quick login.
 * Quick login installs the token listener, configures the SDK page with a custom view delegate and
 * requests a token, and a token is then posted to the server. Every failure goes through
 * fallbackToLogin, which also finishes this activity, and the guideHit and loginSuccess flags
 * carry state between these steps.
 */
package com.vallenix.android.module.account.login;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.abtest.data.LoginGuideStrategy;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.common.util.RegUtils;
import com.vallenix.android.module.account.Const;
import com.vallenix.android.module.account.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import java.lang.ref.WeakReference;

import unnamed.AbTestManager;
import unnamed.AccountManager;
import unnamed.AuthConfig;
import unnamed.ClickLogger;
import unnamed.ConstraintSetHelper;
import unnamed.EventParams;
import unnamed.LoginApi;
import unnamed.LoginHelper;
import unnamed.LoginPageLauncher;
import unnamed.MessageDialog;
import unnamed.OneKeyLoginListener;
import unnamed.PixelUtils;
import unnamed.PrivacyLinks;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.Disposable;
import unnamed.ViewHelper;

@Route("/login/router")
public class LoginRouter extends BaseActivity {
    /**
     * Read once when the instance is constructed, and handed to the SDK helper in initAuthHelper.
     */
    public final String authSdkInfo = AuthConfig.getInstance().getSdkInfo();
    /**
     * Fixed for the activity's life; it decides the close-button behaviour, which server call is
     * made and where a fallback goes.
     */
    public final boolean useLocalAccount = LoginHelper.getInstance().isLocalAccountEnabled();
    /**
     * Created anew each time configAuthUi runs; onDestroy clears its back reference.
     */
    public QuickLoginViewDelegate viewDelegate;
    public PhoneNumberAuthHelper authHelper;
    /**
     * Subscription to the A/B strategy started in showLoginGuide and disposed in onDestroy.
     */
    public Disposable guideDisposable;
    /**
     * Set from the SDK's success callback; requestQuickLogin falls back when it is empty.
     */
    public String authToken;
    /**
     * Set when the token listener gets code 600001. After that, fallbackToLogin passes false as
     * quickPageNotShown and onTokenFailed logs under a different event id.
     */
    public boolean loginSuccess = false;
    /**
     * Written by the guide strategy subscription. It must be settled before configAuthUi, because
     * the view delegate copies it in its constructor.
     */
    public boolean guideHit = false;

    /**
     * Text of an optional dialog shown before the guide check; an empty value skips the dialog.
     */
    @RequestParam
    public String message = "";
    /**
     * When true, onCreate applies a translucent fullscreen theme before super.onCreate.
     */
    @RequestParam
    public boolean fromWelcomePage = false;

    /**
     * Builds the custom views that the SDK inflates onto its auth page. It keeps only a weak
     * reference to the activity, so every click handler checks for null and does nothing once the
     * activity is gone or onDestroy has cleared the reference.
     */
    public static class QuickLoginViewDelegate extends AbstractPnsViewDelegate {
        public final WeakReference<LoginRouter> routerRef;
        public final int bottomOffset;
        public final boolean guideHit;
        public final boolean useLocalAccount;

        public QuickLoginViewDelegate(LoginRouter router, int bottomOffset) {
            routerRef = new WeakReference<>(router);
            // Flags are copied at construction, so later changes to the activity's fields never
            // reach an existing delegate.
            guideHit = router.guideHit;
            useLocalAccount = router.useLocalAccount;
            this.bottomOffset = bottomOffset;
        }

        /**
         * Starts tourist login, which always continues to subject selection.
         */
        public final void loginAsTourist() {
            LoginRouter router = routerRef.get();
            if (router != null) {
                LoginUtils.startTouristLogin(router);
            }
        }

        @Override
        public void onViewCreated(View view) {
            ViewHelper helper = new ViewHelper(view);
            helper.setImageResource(R.id.logo, guideHit ? R.drawable.account_login_logo_new : R.drawable.account_login_logo);

            // The intro line appears only when the guide strategy hit; its number comes from a
            // string resource and is coloured apart from the surrounding text.
            helper.setVisible(R.id.intro_text, guideHit);
            helper.setText(R.id.intro_text, new SpanUtils()
                    .append("超 ")
                    .append(getContext().getResources().getString(R.string.account_login_user_number))
                    .setForegroundColor(0xff3c7cfc)
                    .append(" 用 户 信 赖")
                    .setForegroundColor(0xff3c464f)
                    .create()
            );

            // Close is shown unless both flags are false. With guideHit and no local account it
            // logs in as a tourist; with a local account it tracks a cancel and finishes.
            helper.setVisible(R.id.close, guideHit || useLocalAccount);
            helper.setOnClickListener(R.id.close, v -> {
                if (guideHit && !useLocalAccount) {
                    loginAsTourist();
                } else if (useLocalAccount) {
                    LoginUtils.trackLoginCanceled();
                    LoginRouter router = routerRef.get();
                    if (router != null) {
                        router.finish();
                    }
                }
            });

            // Shown only when neither flag is set. Together with the close button, a tourist path
            // is offered in every case except a local account.
            helper.setVisible(R.id.tourist_area, !guideHit && !useLocalAccount);
            helper.setOnClickListener(R.id.tourist_area, v -> {
                ClickLogger.log(50011004L);
                loginAsTourist();
            });

            helper.setText(R.id.password_login, "验证码或密码登录");
            // Passing false tells the regular login page that the quick-login page was already
            // shown.
            helper.setOnClickListener(R.id.password_login, v -> {
                ClickLogger.log(50011005L);
                LoginRouter router = routerRef.get();
                if (router != null) {
                    openLoginPage(router, false);
                }
            });

            // INVISIBLE rather than GONE keeps both views taking up space, so the constraint set
            // below still positions verify_login.
            helper.setVisibility(R.id.verify_login, View.INVISIBLE);
            helper.setVisibility(R.id.agreement_area, View.INVISIBLE);

            ConstraintLayout container = (ConstraintLayout) findViewById(R.id.login_container);
            ConstraintSetHelper constraintSet = new ConstraintSetHelper();
            constraintSet.clone(container);
            // Pins verify_login's bottom to the container's bottom with bottomOffset as its
            // margin. That offset is the same 0.37 of the longer screen side that configAuthUi
            // uses, in dp, for the SDK's own login button.
            constraintSet.connect(R.id.verify_login, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, bottomOffset);
            constraintSet.applyTo(container);
        }
    }

    /**
     * Copies the previous-page and original-button event values from the intent extras into the
     * route request; with no intent the builder is returned unchanged.
     */
    public static RouteRequest.Builder attachEventParams(Activity activity, RouteRequest.Builder builder) {
        if (activity.getIntent() == null) {
            return builder;
        }
        Bundle extras = activity.getIntent().getExtras();
        builder.addParam("com.vallenix.android.log.event.prev_page", EventParams.getPrevPage(extras));
        builder.addParam("com.vallenix.android.log.event.original_button", EventParams.getOriginalButton(extras));
        return builder;
    }

    /**
     * A null activity is ignored; otherwise the login page is launched with a one-key listener
     * bound to that activity.
     */
    public static void openLoginPage(Activity activity, boolean quickPageNotShown) {
        if (activity == null) {
            return;
        }
        LoginPageLauncher.launch(activity, quickPageNotShown, new OneKeyLoginListener(activity));
    }

    /**
     * No layout id of its own; the screen shown is the auth SDK page built in configAuthUi, over a
     * transparent background.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.transparent;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void setDefaultStatusBar() {
        StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
    }

    /**
     * Closes the SDK's auth page first so it does not outlive this activity; fallbackToLogin and
     * the cancel paths all end here.
     */
    @Override
    public void finish() {
        if (authHelper != null) {
            authHelper.quitLoginPage();
        }
        super.finish();
    }

    /**
     * Either way the flow moves on to showLoginGuide: after the dialog is dismissed, or at once
     * when message is empty.
     */
    public final void showMessageDialog() {
        if (!TextUtils.isEmpty(message)) {
            MessageDialog.Builder builder = new MessageDialog.Builder(this);
            builder.setDialogManager(dialogManager);
            builder.setMessage(message);
            builder.setCancelable(true);
            builder.setTitle(null);
            builder.setListener(new MessageDialog.Listener() {
                @Override
                public void onDismiss() {
                    showLoginGuide();
                }
            });
            builder.build().show();
        } else {
            showLoginGuide();
        }
    }

    /**
     * Order matters here. The listener and the UI config must be on the helper before
     * getLoginToken opens the page, and 2000 is passed as the SDK's timeout argument.
     */
    public final void startQuickLogin() {
        setTokenListener();
        configAuthUi();
        authHelper.getLoginToken(this, 2000);
    }

    /**
     * Bottom offset in pixels. For a 1080x1920 screen the longer side is 1920, and 1920 × 0.37 =
     * 710.4, truncated to 710.
     */
    public QuickLoginViewDelegate createDelegate(@NonNull DisplayMetrics dm) {
        int bottomOffset = (int) (Math.max(dm.heightPixels, dm.widthPixels) * 0.37);
        return new QuickLoginViewDelegate(this, bottomOffset);
    }

    /** The layout of the custom views on the auth SDK's page. */
    public int getLoginLayoutId() {
        return R.layout.account_login_select_activity;
    }

    public void initAuthHelper() {
        authHelper = PhoneNumberAuthHelper.getInstance(this, null);
        authHelper.setAuthSDKInfo(authSdkInfo);
    }

    /**
     * Removes any custom views registered earlier before adding a fresh delegate, so repeated
     * calls don't stack configs. The display metrics read here feed both the delegate's offset and
     * the SDK offsets below.
     */
    public final void configAuthUi() {
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        viewDelegate = createDelegate(dm);
        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(getLoginLayoutId(), viewDelegate)
                .build()
        );
        // Only click code 700002 is logged; other UI click codes are ignored.
        authHelper.setUIClickListener((code, context, json) -> {
            if ("700002".equals(code)) {
                ClickLogger.log(50011002L);
            }
        });

        // On API 26 the page follows the orientation of the activity behind it; on every other
        // version it is locked to sensor portrait.
        int orientation = (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        float screenMax = Math.max(dm.heightPixels, dm.widthPixels);
        // The number field sits at half the longer side and the button at 0.37 of it, both
        // measured from the bottom and converted from pixels to dp.
        int numFieldOffsetY_B = (int) (screenMax * 0.5f / dm.density);
        int logBtnOffsetY_B = (int) (screenMax * 0.37f / dm.density);

        // Images and animations are given as name strings rather than resource ids. The privacy
        // line links the user agreement and privacy policy URLs between the prefix and suffix
        // texts.
        setAuthUiConfig(new AuthUIConfig.Builder()
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setLightColor(true)
                .setNumFieldOffsetY_B(numFieldOffsetY_B)
                .setNumberSize(20)
                .setNumberColor(getResources().getColor(R.color.fb_black))
                .setLogBtnText(getString(R.string.account_login_quick_login))
                .setLogBtnWidth(275)
                .setLogBtnHeight(50)
                .setLogBtnTextSize(17)
                .setLogBtnTextColor(getResources().getColor(R.color.white_default))
                .setLogBtnBackgroundPath("btn_blue_round")
                .setPrivacyBefore(getString(R.string.account_login_privacy_link_prefix))
                .setLogBtnOffsetY_B(logBtnOffsetY_B)
                .setAppPrivacyOne(getString(R.string.account_login_privacy_link_user_agreement), PrivacyLinks.userAgreementUrl())
                .setAppPrivacyTwo(getString(R.string.account_login_privacy_link_user_privacy), PrivacyLinks.userPrivacyUrl())
                .setPrivacyEnd(getString(R.string.account_login_privacy_link_suffix))
                .setProtocolLayoutGravity(Gravity.CENTER_HORIZONTAL)
                .setPrivacyOffsetY_B(25)
                .setAppPrivacyColor(getResources().getColor(R.color.fb_gray), getResources().getColor(R.color.fb_blue))
                .setCheckboxHidden(false)
                .setCheckBoxWidth(30)
                .setCheckBoxHeight(30)
                .setCheckedImgPath("account_quick_login_checkbox_checked")
                .setUncheckedImgPath("account_quick_login_checkbox_normal")
                .setSloganHidden(true)
                .setNavHidden(true)
                .setSwitchAccHidden(true)
                .setScreenOrientation(orientation)
                .setWebNavColor(getResources().getColor(R.color.white_default))
                .setWebNavTextColor(getResources().getColor(R.color.black_default))
                .setWebViewStatusBarColor(getResources().getColor(R.color.white_default))
                .setAuthPageActIn("activity_in_bottom_up", "")
                .setAuthPageActOut("", "activity_out_top_down")
                .setWebNavReturnImgPath("title_bar_back")
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first so fromWelcomePage is set before the theme is chosen, and setTheme
        // must precede super.onCreate to take effect.
        Router.getInstance().inject(this);
        if (fromWelcomePage) {
            setTheme(R.style.Account_Login_Translucent_Fullscreen);
        }
        super.onCreate(savedInstanceState);
        // The helper has to exist before showMessageDialog, because that chain ends in
        // onGuideChecked testing it.
        initAuthHelper();
        showMessageDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the pending guide check stops onGuideChecked from starting quick login after
        // destruction. The listener is also detached and the delegate's weak reference cleared, so
        // SDK callbacks and view clicks no longer reach this activity.
        if (guideDisposable != null && !guideDisposable.isDisposed()) {
            guideDisposable.dispose();
        }
        if (authHelper != null) {
            authHelper.setAuthListener(null);
        }
        if (viewDelegate != null && viewDelegate.routerRef != null) {
            viewDelegate.routerRef.clear();
        }
    }

    public final void setTokenListener() {
        // Token results arrive here from the SDK. If parsing throws, the handler falls back at
        // once and ret stays null, so nothing else runs.
        authHelper.setAuthListener(new TokenResultListener() {
            @Override
            public void onTokenFailed(String s) {
                TokenRet ret = null;
                try {
                    ret = TokenRet.fromJson(s);
                } catch (Exception e) {
                    e.printStackTrace();
                    fallbackToLogin();
                }
                if (ret != null) {
                    // Code 700000 ends the flow without a fallback. With a local account the
                    // cancel is tracked and only this activity finishes; otherwise finishAffinity
                    // closes every activity of the task affinity.
                    if ("700000".equals(ret.getCode())) {
                        if (useLocalAccount) {
                            LoginUtils.trackLoginCanceled();
                            finish();
                        } else {
                            finishAffinity();
                        }
                    } else {
                        // The code is turned into a readable message when Const.errorMessages has
                        // one; otherwise the raw code is logged. The event id depends on whether
                        // 600001 was already seen.
                        String message = Const.errorMessages.get(ret.getCode());
                        ClickLogger.log(loginSuccess ? 50011003L : 50011000L,
                                "result",
                                !TextUtils.isEmpty(message) ? message : ret.getCode());
                        LoginUtils.logLoginFailed("quickLogin", message);
                        fallbackToLogin();
                    }
                }
            }

            @Override
            public void onTokenSuccess(String s) {
                TokenRet ret = null;
                try {
                    ret = TokenRet.fromJson(s);
                } catch (Exception e) {
                    e.printStackTrace();
                    fallbackToLogin();
                }
                if (ret != null) {
                    switch (ret.getCode()) {
                        // 600000 carries the token, which is then posted to the server.
                        case "600000":
                            // auth token
                            authToken = ret.getToken();
                            requestQuickLogin();
                            break;
                        // 600001 records the state and success events, sets loginSuccess and
                        // dismisses the progress shown since showLoginGuide; no server call is
                        // made here.
                        case "600001":
                            ClickLogger.log(50011001L, "state", useLocalAccount ? "游客" : "新用户");
                            ClickLogger.log(50011000L, "result", "成功");
                            loginSuccess = true;

                            LoginUtils.trackLoginStarted();
                            dialogManager.dismissProgress();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Every failure path ends here. With a local account the regular login page opens, told
     * whether the quick page had appeared; otherwise /login/select opens in a cleared new task. In
     * both cases the progress is dismissed and this activity finishes.
     */
    public void fallbackToLogin() {
        if (useLocalAccount) {
            openLoginPage(getSelf(), !loginSuccess);
        } else {
            Router.getInstance().openWithFlags(this, "/login/select", 0, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        dialogManager.dismissProgress();
        finish();
    }

    public void setAuthUiConfig(@NonNull AuthUIConfig.Builder builder) {
        // The builder is created here and handed to the helper.
        authHelper.setAuthUIConfig(builder.create());
    }

    /**
     * An empty token falls back without any network call. Otherwise it stores the privacy flag as
     * accepted and posts the token; the local-account variant also sends the local token. Both
     * calls get empty strings as their first two arguments.
     */
    public final void requestQuickLogin() {
        if (TextUtils.isEmpty(authToken)) {
            fallbackToLogin();
            return;
        }
        LoginUtils.savePrivacyChecked(true);

        ApiObserverNew<BaseRsp<User>> observer = new ApiObserverNew<BaseRsp<User>>() {
            @Override
            public void onFailed(Throwable e) {
                ToastUtils.showShort(e.getMessage());
                ClickLogger.log(50011003L, "result", "服务端失败");
                fallbackToLogin();
            }

            @Override
            public void onSuccess(BaseRsp<User> rsp) {
                // Empty user data counts as failure. The user is saved under its phone, which is
                // also stored as the last phone; a status of 1 leads to subject selection and any
                // other status to home.
                if (StringUtils.isNullOrEmpty(rsp.getData())) {
                    fallbackToLogin();
                    return;
                }
                LoginUtils.logLoginSuccess("quick", rsp.getData());
                User user = rsp.getData();
                ClickLogger.log(50011003L, "result", 1 == user.getStatus() ? "新用户成功" : "老用户成功");
                AccountManager.getInstance().saveUser(user.getPhone(), user);
                AccountManager.getInstance().saveLastPhone(user.getPhone());
                LoginUtils.navigateAfterLogin(LoginRouter.this.getSelf(), user.getStatus() == 1);
            }
        };

        if (useLocalAccount) {
            LoginApi.getInstance().quickLoginWithPassword("", "", authToken, LoginHelper.getInstance().getLocalToken()).subscribe(observer);
        } else {
            LoginApi.getInstance().quickLogin("", "", authToken).subscribe(observer);
        }
    }

    /**
     * E-mail accounts skip one-tap login and go straight to the default login page. Other accounts
     * start quick login only when the helper exists, after registering the lifecycle hook that
     * styles the SDK's web pages; otherwise they fall back.
     */
    public final void onGuideChecked() {
        if (RegUtils.getAccountType(AccountManager.getInstance().getAccountName()) == RegUtils.AccountType.EMAIL) {
            LoginPageLauncher.launchDefault(getSelf());
            finish();
        } else {
            if (authHelper != null) {
                LoginUtils.registerAuthCallbacks(getApplication());
                startQuickLogin();
            } else {
                fallbackToLogin();
            }
        }
    }

    /**
     * Progress stays visible until a later step dismisses it. Each emitted strategy value
     * overwrites guideHit; the terminal event, completion or error, then calls onGuideChecked. An
     * error forces guideHit to false, so the delegate built afterwards sees the last value.
     */
    public final void showLoginGuide() {
        dialogManager.showProgress(this, "");
        guideDisposable = AbTestManager.getInstance().getLoginGuideStrategy()
                .map(LoginGuideStrategy::hit)
                .subscribe(x -> guideHit = x,
                        e -> {
                            guideHit = false;
                            onGuideChecked();
                        },
                        this::onGuideChecked
                );
    }
}
