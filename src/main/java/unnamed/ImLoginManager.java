/*
 * Keeps the IM SDK logged in as one process-wide singleton. login either succeeds at once or
 * queues its callback and fetches a signature; isSigFetching lets only one fetch and SDK login run
 * at a time, while later callers only join pendingCallbacks. A successful fetch stores the user,
 * broadcasts and calls loginIm, whose SDK result clears the flag and notifies every queued
 * callback. logout, guarded by isLoggingOut, clears the dispatcher, notifiers and info caches once
 * the SDK confirms.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.im.R;
import com.vallenix.android.im.data.ImSignature;
import com.vallenix.android.im.logic.GroupInfoManager;
import com.vallenix.android.im.logic.StrangerInfoManager;
import com.vallenix.android.im.logic.UserInfoManager;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class ImLoginManager {
    public static final String TAG = "ga2";
    /**
     * volatile makes sure a thread that reads a non-null instance outside the lock also sees it
     * fully constructed.
     */
    public static volatile ImLoginManager instance;

    private static final int IM_LOGIN_TYPE_SPECIAL = 101;

    /**
     * isSpecialMode compares this with IM_LOGIN_TYPE_SPECIAL, and switchLoginType overwrites it.
     */
    public int loginType = 100;

    /**
     * 缓存自己的回调
     */
    public final ConcurrentLinkedQueue<TIMCallBack> pendingCallbacks = new ConcurrentLinkedQueue<>();
    /**
     * 正在请求证明
     */
    public final AtomicBoolean isSigFetching = new AtomicBoolean(false);
    /**
     * 登出
     */
    public final AtomicBoolean isLoggingOut = new AtomicBoolean(false);

    /**
     * Runs once, from getInstance, so the SDK user config with its listeners is in place before
     * this class ever calls the SDK login.
     */
    public ImLoginManager() {
        // The SDK's user config carries the dispatcher's message, revoke and receipt listeners, and
        // hands the group tips to the notifier of the group caches.
        TIMManager.getInstance().setUserConfig(ImMessageDispatcher.getInstance().configure(new TIMUserConfig())
                .setGroupEventListener(GroupTipsNotifier.getInstance()::notifyTips));
    }

    public static String getTag() {
        return TAG;
    }

    public static ImLoginManager getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (ImLoginManager.class) {
                if (instance == null) {
                    instance = new ImLoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * 确保 im sdk 可以正常使用
     * 已登录：立即回调成功
     * 未登录且正在请求证明：缓存回调
     * 未登录未请求证明：缓存回调，请求证明并登录
     */
    public void login(@Nullable TIMCallBack callback) {
        // A caller that is not logged in always forces a fresh signature. A null callback is fine,
        // because fetchSignatureAndLogin simply queues nothing.
        if (!isLoggedIn()) {
            // 未登录

            // 强制刷新证明
            fetchSignatureAndLogin(true, callback);
        } else if (callback != null) {
            // 已登录，直接成功回调
            callback.onSuccess();
        }
    }

    /**
     * 请求证明
     */
    public final ApiObservable<BaseRsp<ImSignature>> requestSignature(boolean force) {
        // force changes only the first argument passed to getImSignature; the second is always 2.
        return force ?
                ImRepository.getInstance().getImSignature(1, 2) :
                ImRepository.getInstance().getImSignature(0, 2);
    }

    /**
     * 请求证明并登录
     */
    public final void fetchSignatureAndLogin(boolean force, @Nullable TIMCallBack callback) {
        // The callback is queued before the in-flight check, so a caller that arrives during a
        // running request is still notified when that request ends.
        if (callback != null) {
            pendingCallbacks.add(callback);
        }
        // Only the caller that flips the flag from false to true starts a request. The flag stays
        // true until a fetch failure or loginIm's SDK callback clears it.
        if (!isSigFetching.compareAndSet(false, true)) {
            // 正在请求证明
            return;
        }

        // The request runs on a background scheduler and is observed on the main thread, so
        // onNext, onError and the failCallbacks they trigger run on the main thread.
        requestSignature(force)
                .subscribeOn(BackgroundSchedulers.get())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new SimpleObserver<BaseRsp<ImSignature>>() {
                    @Override
                    public void onNext(@NonNull BaseRsp<ImSignature> rsp) {
                        super.onNext(rsp);
                        // Success needs both a success flag and non-null data. A success response
                        // whose data is null takes the failure branch, reporting the response's
                        // code and message.
                        if (rsp.isSuccess() && rsp.getData() != null) {
                            // 请求证明成功
                            String identifier = rsp.getData().getIdentifier();
                            String sig = rsp.getData().getSig();
                            // Stored before the SDK login starts; isLoggedIn later requires
                            // UserInfoManager's user id and name to be set and the id to equal the
                            // SDK's login user.
                            UserInfoManager.getInstance().setUser(identifier, sig);
                            // 发一个广播
                            AppContext.get().sendBroadcast(new Intent("im.identify.obtained"));
                            // isSigFetching is deliberately left true here; loginIm's SDK callback
                            // clears it, so no second fetch can start while the SDK login is still
                            // pending.
                            loginIm(force, identifier, sig);

                            Map<String, String> extra = new HashMap<>();
                            extra.put("im_force", String.valueOf(force));
                            extra.put("im_uid", identifier);
                            ErrorReporter.getInstance().log("im", extra, "get sig success");

                        } else {
                            // 请求证明不成功（失败）
                            isSigFetching.set(false);
                            // The flag is already cleared, so a callback that calls login again
                            // starts a new fetch; its queued callback stays for that request
                            // because failCallbacks only drains the number counted at its start.
                            failCallbacks(rsp.getCode(), rsp.getMsg());

                            Map<String, String> extra = new HashMap<>();
                            extra.put("im_force", String.valueOf(force));
                            extra.put("im_result_code", String.valueOf(rsp.getCode()));
                            extra.put("im_result_msg", rsp.getMsg());
                            ErrorReporter.getInstance().log("im", extra, "get sig failed");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // 请示证明异常（失败）
                        isSigFetching.set(false);
                        // With no server response to read, a thrown error is reported to every
                        // waiting callback with code -1 and a fixed message.
                        failCallbacks(-1, "get sig failed");
                        ErrorReporter.getInstance().log("im", null, "get sig failed");
                    }
                });
    }

    /**
     * 切换 im 登录凭证类型
     *
     * @param type
     * @param force
     */
    public void switchLoginType(int type, boolean force) {
        // The new type is kept even when already logged in; a fetch, with no callback, starts only
        // when not logged in.
        loginType = type;

        if (!isLoggedIn()) {
            fetchSignatureAndLogin(force, null);
        }
    }

    public boolean isSpecialMode() {
        return loginType == IM_LOGIN_TYPE_SPECIAL;
    }

    /**
     * 是否已登录?
     */
    public boolean isLoggedIn() {
        // All four conditions must hold. For example, an SDK login user "a" with a stored user id
        // "b" counts as logged out and makes login fetch a new signature.
        return !StringUtils2.isEmpty(TIMManager.getInstance().getLoginUser()) &&
                !StringUtils2.isEmpty(UserInfoManager.getInstance().getUserId()) &&
                !StringUtils2.isEmpty(UserInfoManager.getInstance().getUserName()) &&
                StringUtils2.contentEquals(TIMManager.getInstance().getLoginUser(), UserInfoManager.getInstance().getUserId());
    }

    public final void loginIm(boolean force, String identifier, String sig) {
        TIMManager.getInstance().login(identifier, sig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // logout returns early unless isLoggedIn holds, so for code 6208 this has an
                // effect only while the SDK still reports a login user matching the stored id.
                if (code == 6208) {
                    logout();
                }

                // force is true for every call that comes through login, so only those and forced
                // switchLoginType calls show the toast.
                if (force) {
                    // 主动尝试登录的，吐司提示!
                    ToastUtils.showShort(R.string.login_error);
                }
                // The flag is cleared before callbacks run, so one that retries can start a fresh
                // fetch instead of being parked in the queue.
                isSigFetching.set(false);
                failCallbacks(code, desc);

                Map<String, String> extra = new HashMap<>();
                extra.put("im_result_code", String.valueOf(code));
                extra.put("im_result_msg", desc);
                ErrorReporter.getInstance().log("im", extra, "login im failed");
            }

            @Override
            public void onSuccess() {
                isSigFetching.set(false);
                // Waiting callbacks are told of success before the profile fetch begins, so they
                // do not wait for the profile.
                succeedCallbacks();

                UserInfoManager.getInstance().fetchUserProfile();

                Map<String, String> extra = new HashMap<>();
                extra.put("im_uid", identifier);
                ErrorReporter.getInstance().log("im", extra, "login im success");
            }
        });
    }

    public void logout() {
        if (!isLoggedIn()) {
            return;
        }
        // A logout that is already waiting for the SDK makes this call return without a second SDK
        // request.
        if (isLoggingOut.get()) {
            return;
        }

        isLoggingOut.set(true);
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showShort(R.string.setting_logout_fail);
                isLoggingOut.set(false);
                Log.d(getTag(), "logout failed. code: " + code + " msg: " + desc);
            }

            @Override
            public void onSuccess() {
                // Only after the SDK confirms are the dispatcher listeners, notifiers and user,
                // group and stranger caches cleared, and "im.logout" broadcast; the flag is reset
                // last, after that cleanup.
                ImMessageDispatcher.getInstance().clearListeners();
                GroupTipsNotifier.getInstance().clear();
                RefreshNotifier.getInstance().clear();
                UserInfoManager.getInstance().clear();
                GroupInfoManager.getInstance().release();
                StrangerInfoManager.getInstance().release();
                ActivityManager2.getInstance().sendBroadcast("im.logout");
                isLoggingOut.set(false);
                Log.d(getTag(), "logout succ.");
            }
        });
    }

    public final void failCallbacks(int code, String desc) {
        // Each callback queued before this call is removed and notified once; ones queued while
        // notifying stay for the next request.
        for (int i = pendingCallbacks.size(); i > 0; i--) {
            TIMCallBack callback = pendingCallbacks.poll();
            // A null here means the queue emptied before the counted number was reached, so the
            // loop stops early.
            if (callback == null) {
                break;
            }
            callback.onError(code, desc);
        }
    }

    public final void succeedCallbacks() {
        // Unlike failCallbacks, this walks the live queue without removing entries and then
        // empties it with one clear.
        for (TIMCallBack callback : pendingCallbacks) {
            callback.onSuccess();
        }
        pendingCallbacks.clear();
    }
}
