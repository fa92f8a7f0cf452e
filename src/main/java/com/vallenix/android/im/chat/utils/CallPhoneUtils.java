/*
 * Requests a number-masked phone call to another user through a server API. confirmCallPhone asks
 * the user first, and callPhone only forwards to requestCallPhone. The request carries the
 * receiver's id and, when it can be read, the device's own line number. A progress dialog covers
 * the request and is dismissed on both success and failure, and the outcome is logged with the
 * from number.
 */
package com.vallenix.android.im.chat.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.network.api2.exception.ApiFailException;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.HashMap;

import unnamed.ConfirmDialog;
import unnamed.ChatApiFactory;
import unnamed.ImageErrorLogger;
import unnamed.StringUtils2;

public class CallPhoneUtils {

    public static void callPhone(FbActivity activity, String userId) {
        requestCallPhone(activity, userId);
    }

    public static void requestCallPhone(FbActivity activity, String userId) {
        String fromPhone = "";
        try {
            TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            // getLine1Number needs phone permission. Without it, SecurityException is caught and
            // fromPhone stays empty, so the request simply goes out without a from number.
            fromPhone = tm.getLine1Number();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("receiver_user_id", userId);
        // from_phone is added only when isEmpty reports a number. Otherwise the later
        // params.get("from_phone") calls return null for the log.
        if (!StringUtils2.isEmpty(fromPhone)) {
            params.put("from_phone", fromPhone);
        }
        activity.getDialogManager().showProgress(activity, "");
        ChatApiFactory.getApi().getProxyPhoneCallback(params).subscribe(new ApiObserverNew<BaseRsp<Boolean>>(activity) {
            @Override
            public void onFailed(Throwable throwable) {
                activity.getDialogManager().dismissProgress();
                // Only ApiFailException carries a server message, and that message is toasted and
                // logged. Any other error is logged with its exception message and gives the user
                // no toast.
                if (throwable instanceof ApiFailException) {
                    String failMsg = ((ApiFailException) throwable).getMsg();
                    ToastUtils.showShort(failMsg);
                    ImageErrorLogger.logCallPhone(userId, params.get("from_phone"), false, failMsg);
                } else {
                    ImageErrorLogger.logCallPhone(userId, params.get("from_phone"), false, throwable.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseRsp<Boolean> rsp) {
                activity.getDialogManager().dismissProgress();
                ToastUtils.showShort(rsp.getMsg());
                // The Boolean in the response data is passed to the log as the success flag, and
                // the server message is toasted whatever its value.
                ImageErrorLogger.logCallPhone(userId, params.get("from_phone"), rsp.getData(), rsp.getMsg());
            }
        });
    }

    public static void confirmCallPhone(FbActivity activity, String userId) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
        builder.dialogManager(activity.getDialogManager());
        builder.message("使用电话功能，Acme将为你提供号码保护，对方仅看到平台号码");
        builder.negativeButton("取消");
        builder.positiveButton("拨打");
        // Only the positive button places the call, because no callback is given for the negative
        // one.
        builder.callback(new ConfirmDialog.Callback() {
            @Override
            public void onPositiveClick() {
                callPhone(activity, userId);
            }
        });

        builder.build().show();
    }
}
