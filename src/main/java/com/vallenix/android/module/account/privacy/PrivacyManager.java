/*
 * Keeps the user's privacy-agreement flag in a boolean preference and drives the privacy update
 * flow. showPrivacyUpdateDialog shows the update text, reports the user's choice, and then either
 * confirms the rule on agreement or calls restartApp on refusal. restartApp clears the flag, logs
 * out, clears account data, finishes the tracked activities and relaunches the app before killing
 * the current process. agreePrivacy, isPrivacyAgreed and resetPrivacyAgreement share one store
 * name and key, so they must stay in step.
 */
package com.vallenix.android.module.account.privacy;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountManager;
import unnamed.ActivityHelper;
import unnamed.ActivityStack;
import unnamed.AppConfig;
import unnamed.AppContext;
import unnamed.BooleanPreferenceStore;
import unnamed.MainScheduler;
import unnamed.PrivacyApi;
import unnamed.PrivacyRuleApi;
import unnamed.PrivacyUpdateDialog;

public class PrivacyManager {

    public static void agreePrivacy() {
        BooleanPreferenceStore.set("module.account",
                "key_user_privacy_dialog_agreed", true);
    }

    /**
     * Defaults to false, so a fresh install counts as not agreed until agreePrivacy runs.
     */
    public static boolean isPrivacyAgreed() {
        return BooleanPreferenceStore.get("module.account",
                "key_user_privacy_dialog_agreed", false).booleanValue();
    }

    public static void resetPrivacyAgreement() {
        BooleanPreferenceStore.set("module.account",
                "key_user_privacy_dialog_agreed", false);
    }

    public static void restartApp() {
        resetPrivacyAgreement();
        AccountManager.getInstance().logout();
        AccountManager.getInstance().clearData();
        ActivityHelper.reset();
        // Iterates over a copy, so any change that finishing makes to the stack leaves the loop's
        // list intact.
        List<Activity> activities = new ArrayList<>(ActivityStack.getActivities());
        for (int i = 0; i < activities.size(); i++) {
            activities.get(i).finish();
        }
        // The relaunch waits 100 ms on the UI thread after the finish calls, sets the
        // key_no_privacy_mode extra to true for the launched activity, and kills the current
        // process right after starting it, so no in-memory state carries into the new start.
        ThreadUtils.runOnUiThreadDelayed(() -> {
            Intent intent = AppContext.getApp().getPackageManager().getLaunchIntentForPackage(AppConfig.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("key_no_privacy_mode", true);
            AppContext.getApp().startActivity(intent);
            android.os.Process.killProcess(android.os.Process.myPid());
        }, 100);
    }

    public static void showPrivacyUpdateDialog(PrivacyData privacyData, BaseActivity activity) {
        PrivacyUpdateDialog dialog = new PrivacyUpdateDialog(activity, activity.getDialogManager(), privacyData.getUpdateText(),
                agreed -> {
                    // The choice is reported on an io thread and handled on the main thread;
                    // success and HTTP errors both lead to handleAgreement, so a failed report
                    // still applies the user's choice.
                    PrivacyApi.getInstance().reportAgreement(agreed).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread())
                            .subscribe(new BaseRspObserver<Boolean>(activity) {
                                @Override
                                public void onValue(@NonNull Boolean value) {
                                    handleAgreement();
                                }

                                @Override
                                public void onHttpError(int code, Throwable e) {
                                    handleAgreement();
                                }

                                public final void handleAgreement() {
                                    // Refusal restarts the app with the agreement reset;
                                    // acceptance confirms the rule id with a second argument of 0
                                    // and ignores both result and error.
                                    if (!agreed) {
                                        restartApp();
                                    } else {
                                        PrivacyRuleApi.getInstance()
                                                .confirmRule(privacyData.getRuleId(), 0)
                                                .subscribeOn(Schedulers.io())
                                                .subscribe(result -> {
                                                }, error -> {
                                                });
                                    }
                                }
                            });
                });
        dialog.show();
    }
}
