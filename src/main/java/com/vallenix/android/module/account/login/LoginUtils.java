/*
 * Static helpers shared by the login screens. They route the user after a login, check an
 * assistant entrance, hook the auth SDK's activities, build password-login request parameters,
 * write structured login log lines and events, store the privacy flag and run tourist login.
 * Several helpers show a progress dialog on the given activity: navigateAfterLogin leaves it
 * showing, while loginAsTourist dismisses it when its request finishes.
 */
package com.vallenix.android.module.account.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.advert.assistant.AssistantEntranceInfo;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.util.RegUtils;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.retrofit.observer.BaseApiObserver;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import unnamed.AccountManager;
import unnamed.ApiObservable;
import unnamed.AppLog;
import unnamed.AssistantApi;
import unnamed.BackgroundSchedulers;
import unnamed.BooleanPreferenceStore;
import unnamed.LoginNavigator;
import unnamed.MainScheduler;
import unnamed.PasswordEncryptor;
import unnamed.PrivacyApi;
import unnamed.Router;
import unnamed.StatusBarUtils;
import unnamed.StringHelper;
import unnamed.TouristApi;

public class LoginUtils {
    /**
     * Shows progress, then opens subject selection when selectSubject is true and the home page
     * otherwise; the caller decides which, for example from a user status of 1.
     */
    public static void navigateAfterLogin(FbActivity activity, boolean selectSubject) {
        activity.getDialogManager().showProgress(activity, "");

        if (selectSubject) {
            Router.getInstance().open(activity, "/register/selectSubject");
        } else {
            LoginNavigator.getInstance().openHome(activity);
        }
    }

    public static void checkAssistantEntrance(FbActivity activity, String tiCourseSets, String quizIds) {
        activity.getDialogManager().showProgress(activity, "");
        Map<String, String> params = new HashMap<>();
        // The two filters are sent only together; if either is blank, the request carries an empty
        // map.
        if (!StringHelper.isBlank(tiCourseSets) && !StringHelper.isBlank(quizIds)) {
            params.put("tiCourseSetsStr", tiCourseSets);
            params.put("quizIdsStr", quizIds);
        }
        AssistantApi.getInstance().getEntranceInfo("18", params).subscribe(new ApiObserverNew<BaseRsp<AssistantEntranceInfo>>(activity) {
            @Override
            public void onFailed(Throwable e) {
                LoginNavigator.getInstance().openHome(activity);
            }

            @Override
            public void onSuccess(BaseRsp<AssistantEntranceInfo> rsp) {
                // Goes home when the entrance is not to be shown or the router cannot open its
                // link; a failed request also goes home.
                if (!rsp.getData().isShow()
                        || !Router.getInstance().openWithFlags(activity, rsp.getData().getLink(), 0, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)) {
                    LoginNavigator.getInstance().openHome(activity);
                }
            }
        });
    }

    /**
     * Each call registers a new callback, which removes itself when either SDK login activity is
     * destroyed. While registered, it gives the SDK's web view activity a light status bar every
     * time it resumes.
     */
    public static void registerAuthCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                if (activity instanceof AuthWebVeiwActivity) {
                    StatusBarUtils.setLightStatusBar(activity.getWindow());
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                if (activity instanceof LoginAuthActivity
                        || activity instanceof com.cmic.sso.sdk.activity.LoginAuthActivity) {
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }

    public static Map<String, String> buildLoginParams(String accountName, String pwd, String captcha) {
        Map<String, String> params = new HashMap<>();
        RegUtils.AccountType accountType = RegUtils.getAccountType(accountName);
        if (accountType == RegUtils.AccountType.EMAIL) {
            params.put("email", accountName);
        } else if (accountType == RegUtils.AccountType.MOBILE) {
            params.put("phone", accountName);
        } else {
            return Collections.emptyMap();
        }
        // The sentinel password value reuses the saved password as is instead of encrypting the
        // typed one; an encryption error is rethrown unchecked.
        if ("##example#".equals(pwd)) {
            pwd = AccountManager.getInstance().getSavedPassword();
        } else {
            try {
                pwd = PasswordEncryptor.encrypt(pwd);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        params.put("password", pwd);
        if (!StringHelper.isEmpty(captcha)) {
            params.put("captcha", captcha);
        }
        params.put("persistent", "true");
        return params;
    }

    /**
     * Writes a debug line tagged with a "login" marker that carries the map; a null reason is
     * stored as null.
     */
    public static void logLoginFailed(String where, String reason) {
        HashMap<String, String> biData = new HashMap<>();
        biData.put("where", where);
        biData.put("reason", reason);
        AppLog.logger.debug(ExternalMarker.create("login", biData), "login failed");
    }

    public static void logLoginSuccess(String loginType, User user) {
        HashMap<String, String> biData = new HashMap<>();
        biData.put("loginType", loginType);
        // A null user is recorded as the text "null user" rather than failing.
        biData.put("loginUid", user != null ? String.valueOf(user.getId()) : "null user");
        AppLog.logger.debug(ExternalMarker.create("login", biData), "login success");
    }

    public static void logLogout(String reason) {
        HashMap<String, String> biData = new HashMap<>();
        biData.put("uid", String.valueOf(AccountManager.getInstance().getUserId()));
        biData.put("reason", reason);
        AppLog.logger.debug(ExternalMarker.create("login", biData), "logout");
    }

    public static void trackLoginCanceled() {
        // 事件：登录取消
        LoginNavigator.getInstance().trackEvent("login.canceled");
    }

    public static void trackLoginStarted() {
        // 事件：登录开始
        LoginNavigator.getInstance().trackEvent("login.page.started");
    }

    /**
     * Written under the account module's preference group; requestQuickLogin sets it to true
     * before its server call.
     */
    public static void savePrivacyChecked(boolean checked) {
        BooleanPreferenceStore.putBoolean("module.account", "key_login_privacy_checked", checked);
    }

    /**
     * Tourist login that always continues to subject selection.
     */
    public static void startTouristLogin(FbActivity activity) {
        loginAsTourist(activity, true);
    }

    public static void loginAsTourist(FbActivity activity, boolean selectSubject) {
        activity.getDialogManager().showProgress(activity, "");
        // The tourist info is fetched first. Then, on an IO thread, the privacy choice is
        // submitted and waited for; any error there becomes an empty response, so a failed submit
        // never stops the login.
        TouristApi.getInstance().getTouristInfo("").observeOn(BackgroundSchedulers.io()).flatMap(touristInfo -> {
            PrivacyApi.getInstance()
                    .submitPrivacy(PrivacyManager.isPrivacyAgreed())
                    .onErrorReturnItem(new BaseRsp<>())
                    .blockingSingle();
            return ApiObservable.just(touristInfo);
        }).observeOn(MainScheduler.main()).subscribe(new BaseApiObserver<TouristInfo>() {
            @Override
            public void onResult(@NonNull TouristInfo touristInfo) {
                // save tourist
                AccountManager.getInstance().saveTouristToken(touristInfo.getUserId(), touristInfo.getTouristToken());

                navigateAfterLogin(activity, selectSubject);
            }

            @Override
            public void onFinish() {
                activity.getDialogManager().dismissProgress();
            }
        });
    }
}
