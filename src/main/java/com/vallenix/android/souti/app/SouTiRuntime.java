/*
 * Installs itself as the app's ActivityManager2 and answers its session questions from
 * SessionManager. It also decides where the user goes after startup and how API errors are
 * handled. refreshAndRoute fetches the user off the main thread, then on the main thread sends the
 * activity home or back to login depending on the error. handleApiError turns payment, kick-out
 * and tourist-token status codes into navigation or a token refresh, while refreshUser and
 * refreshTouristToken update state in the background. initInstance must run before
 * ActivityManager2's instance is first set for these overrides to apply.
 */
package com.vallenix.android.souti.app;

import android.os.AsyncTask;

import com.vallenix.android.business.common.exception.NotLoginException;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.account.login.LoginRouter;
import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.NetworkNotAvailableException;
import com.vallenix.android.network.exception.RequestAbortedException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import unnamed.ActivityManager2;
import unnamed.AppNavigator;
import unnamed.LogUtils2;
import unnamed.LoginHelper;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ServiceHolder;
import unnamed.SessionManager;
import unnamed.UserRequest;

public class SouTiRuntime extends ActivityManager2 {

    /**
     * Set while a refreshUser request is in flight so that repeated calls do not start another
     * one.
     */
    public static boolean refreshing;

    /** 设置刷新状态 */
    public static boolean setRefreshing(boolean state) {
        refreshing = state;
        return state;
    }

    /**
     * 刷新用户信息
     */
    public static void refreshUserInfo() throws RequestAbortedException, ApiException {
        fetchUserInfo();
    }

    public static void initInstance() {
        // Double-checked locking on ActivityManager2.class installs this subclass only if no
        // instance exists yet; an instance installed earlier stays in place.
        if (instance == null) {
            synchronized (ActivityManager2.class) {
                if (instance == null) {
                    ActivityManager2.instance = new SouTiRuntime();
                }
            }
        }
    }

    public static void fetchUserInfo() throws RequestAbortedException, ApiException {
        // refreshAndRoute runs this inside doInBackground, off the main thread; the fetched user
        // replaces the session's user.
        User user = new UserRequest().executeSync(null);
        SessionManager.getInstance().setUser(user);
    }

    // 刷新用户信息
    public static void refreshAndRoute(final FbActivity activity) {
        new AsyncTask<Void, Void, Exception>() {

            @Override
            public Exception doInBackground(Void... voids) {
                try {
                    SouTiRuntime.refreshUserInfo();
                    return null;
                } catch (Exception e) {
                    return e;
                }
            }

            @Override
            public void onPostExecute(Exception e) {
                super.onPostExecute(e);
                activity.getDialogManager().dismissProgress();
                // No error, or only a missing network, still goes home. Any other failure logs out
                // and returns to login, where a LoginRouter opens the selection page and finishes
                // itself instead of reopening the router.
                if (e == null || e instanceof NetworkNotAvailableException) {
                    AppNavigator.toHome(activity.getDelegate(), activity);
                } else {
                    SessionManager.getInstance().logout();
                    if (activity instanceof LoginRouter) {
                        Router.getInstance().open(activity, "/login/select");
                        activity.finish();
                    } else {
                        Router.getInstance().open(activity, "/login/router");
                    }
                }
            }
        }.execute();

    }

    @Override
    public void enterApp(final FbActivity activity) {
        refreshAndRoute(activity);
    }

    @Override
    public String getUserIdString() {
        try {
            if (SessionManager.getInstance().isLogin()) {
                // A user who is not logged in gets "0"; a NotLoginException from getUserId is
                // logged and gives "unlogin".
                return String.valueOf(SessionManager.getInstance().getUserId());
            }
            return String.valueOf(0);
        } catch (NotLoginException e) {
            LogUtils2.logException(this, e);
            return "unlogin";
        }
    }

    @Override
    public boolean isLogin() {
        return SessionManager.getInstance().isLogin();
    }

    @Override
    public void logout() {
        SessionManager.getInstance().logout();
    }

    @Override
    public boolean handleApiError(int code, Throwable e) {
        // Returns true when the code is handled here; a 401 for a non-tourist goes to the base
        // class, and any other code returns false.
        if (code == 402) {
            FbActivity activity = getCurrentActivity();
            AppNavigator.onPaymentRequired(activity);
            return true;
        } else if (code == 406 || code == 425) {
            // 被踢下线
            String message = context.getString(R.string.been_kick_out,
                    SessionManager.getInstance().getLoginName());
            FbActivity activity = getCurrentActivity();
            SessionManager.getInstance().logout();
            // Progress is shown on the current activity before routing to the login router with
            // the message as a parameter.
            activity.getDialogManager().showProgress(activity, null);
            Router router = Router.getInstance();
            RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
            builder.uri("/login/router");
            builder.addParam("message", message);
            router.openRequest(activity, builder.build());

            return true;
        } else if (code == 401) {
            if (LoginHelper.getInstance().isTourist()) {
                // 游客登录态丢失了，重新获取游客token
                refreshTouristToken();
                return true;
            } else {
                return super.handleApiError(code, e);
            }
        }
        return false;
    }

    @Override
    public void refreshUser() {
        // Guards against overlapping requests; onFinish clears the flag so that a later call can
        // refresh again.
        if (!refreshing) {
            refreshing = true;
            new UserRequest() {
                @Override
                public void onSuccess(User user) {
                    SessionManager.getInstance().setUser(user);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    setRefreshing(false);
                }
            }.call(null);
        }
    }

    // 后台更换token
    public void refreshTouristToken() {
        // Sends the current tourist token and stores the one returned; a null response leaves the
        // stored token unchanged.
        ServiceHolder.getService().enterTourist(LoginHelper.getInstance().getTouristToken()).subscribe(new ApiObserverNew<TouristInfo>(getCurrentActivity()) {
            @Override
            public void onData(TouristInfo data) {
                if (data != null) {
                    LoginHelper.getInstance().setTouristToken(data.getTouristToken());
                }
            }
        });
    }

}
