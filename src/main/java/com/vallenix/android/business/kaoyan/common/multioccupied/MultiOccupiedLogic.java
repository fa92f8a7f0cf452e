/*
 * Reacts to HTTP 423 responses whose error body parses into an OccupiedData with a course prefix.
 * handleOccupiedError asks the user through an OccupiedDialog built from the host's context,
 * dialog manager and message. Confirming calls the course's forcelock endpoint with the payload's
 * type and id, and on success runs the host's positive callback. Declining runs the host's
 * negative callback and sends no request. forceLockOnError sends the same forcelock request at
 * once, with no dialog, and runs the given callback on success. Both requests run on the io
 * scheduler and deliver results on the main scheduler.
 */
package com.vallenix.android.business.kaoyan.common.multioccupied;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.kaoyan.common.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.IOException;

import retrofit2.HttpException;
import retrofit2.http.GET;
import retrofit2.http.Query;

import unnamed.ApiConfig;
import unnamed.ApiFactory;
import unnamed.ApiObservable;
import unnamed.BaseDialog;
import unnamed.Callback;
import unnamed.JsonUtils2;
import unnamed.MainScheduler;
import unnamed.MarkRenderer;
import unnamed.MultiOccupiedDialog;
import unnamed.Schedulers;
import unnamed.StringUtils;
import unnamed.ViewHelper;

/**
 * 类描述: 多端互踢。
 */
public class MultiOccupiedLogic {

    /**
     * Returns true only when it has shown the dialog; false leaves the error with the caller. It
     * gives up on any non-HttpException, a status other than 423, an unreadable body, a null host,
     * a host that is already showing, or a payload that is null or has an empty course prefix.
     */
    public static boolean handleOccupiedError(Throwable e, MultiOccupiedDialog host) {
        if (!(e instanceof HttpException) || ((HttpException) e).code() != 423) {
            return false;
        }
        final OccupiedData data;
        try {
            data = JsonUtils2.fromJson(((HttpException) e).response().errorBody().string(),
                    OccupiedData.class);
        } catch (IOException ex) {
            return false;
        }
        // A host that is already showing means a prompt is up, so no second dialog opens.
        if (StringUtils.isNull(host) || host.isShowing()
                || StringUtils.isNull(data) || !data.isValid()) {
            return false;
        }
        OccupiedDialog dialog = new OccupiedDialog(host.getContext(), host.getDialogManager(),
                new OccupiedDialog.OccupiedDialogListener() {

                    @Override
                    public void onPositive() {
                        // data is final so the listener can capture it. Its type and id go back
                        // unchanged as query parameters.
                        forceLockApi(data.getCoursePrefix())
                                .forceLock(data.getType(), data.getId())
                                .subscribeOn(Schedulers.io()).observeOn(MainScheduler.get())
                                .subscribe(
                                        new ApiObserverNew<BaseRsp<Boolean>>(host.getRenderer()) {

                                            @Override
                                            public void onSuccess(BaseRsp<Boolean> rsp) {
                                                // Runs only when ApiObserverNew reports success. The
                                                // host callbacks take no value, so null is passed.
                                                host.getOnPositive().accept(null);
                                            }
                                        });
                    }

                    @Override
                    public void onNegative() {
                        host.getOnNegative().accept(null);
                    }
                }, host.getMessage());

        dialog.show();
        return true;
    }

    /**
     * Sends forcelock straight away, without asking the user. e must be an HttpException because
     * it is cast without a check. On an unreadable body, or a payload without a course prefix, it
     * returns quietly and callback is never called.
     */
    public static void forceLockOnError(final MarkRenderer renderer, Throwable e, final Callback<Void> callback) {
        final OccupiedData data;
        try {
            data = JsonUtils2.fromJson(((HttpException) e).response().errorBody().string(),
                    OccupiedData.class);
        } catch (IOException ex) {
            return;
        }
        if (StringUtils.isNull(data) || !data.isValid()) {
            return;
        }
        forceLockApi(data.getCoursePrefix()).forceLock(data.getType(), data.getId())
                .subscribeOn(Schedulers.io()).observeOn(MainScheduler.get())
                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>(renderer) {

                    @Override
                    public void onSuccess(BaseRsp<Boolean> rsp) {
                        callback.accept(null);
                    }
                });
    }

    /**
     * A confirmation dialog that shows the given message with a positive and a negative button.
     */
    public static class OccupiedDialog extends BaseDialog {

        public final String message;
        public final boolean cancelable;

        public OccupiedDialog(@NonNull Context context,
                              DialogManager dialogManager,
                              OccupiedDialogListener listener, String message) {
            super(context, dialogManager, listener);
            this.message = message;
            // Always false, so onCreate makes the dialog non-cancelable and the user must pick a
            // button.
            this.cancelable = false;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            View rootview = LayoutInflater.from(getContext())
                    .inflate(R.layout.kaoyan_multi_occupied_dialog, null);
            setContentView(rootview);
            setCancelable(cancelable);

            ViewHelper vh = new ViewHelper(rootview);
            vh.setText(R.id.dialog_message, message);
            // Each button first dismisses the dialog, then forwards to the listener, then reports
            // the click through SensorsDataAutoTrackHelper.
            vh.setOnClickListener(R.id.dialog_negative_btn, v -> {
                dismiss();
                // The inherited callback is cast to OccupiedDialogListener, the type the
                // constructor receives. A null callback skips the forward.
                if (callback != null) {
                    ((OccupiedDialogListener) callback).onNegative();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            vh.setOnClickListener(R.id.dialog_positive_btn, v -> {
                dismiss();
                if (callback != null) {
                    ((OccupiedDialogListener) callback).onPositive();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

        }

        /**
         * In handleOccupiedError, onPositive leads to a forcelock request, while onNegative only
         * forwards to the host.
         */
        public interface OccupiedDialogListener extends BaseDialog.DialogListener {

            void onNegative();

            void onPositive();
        }
    }
    /** The lock service of the course whose prefix the server named. */
    private static ForceLockApi forceLockApi(String coursePrefix) {
        // The base URL is the host plus android/, the prefix and a trailing slash. For example,
        // prefix abc gives host + android/abc/, and the relative path forcelock resolves under it.
        // Retrofit needs that trailing slash.
        return ApiFactory.getInstance().create(ApiConfig.getHost() + "android/" + coursePrefix + "/", ForceLockApi.class);
    }

    /**
     * One GET to forcelock with type and id as query parameters, for example
     * forcelock?type=2&id=15 on the course base URL.
     */
    public interface ForceLockApi {
        @GET("forcelock")
        ApiObservable<BaseRsp<Boolean>> forceLock(@Query("type") int type, @Query("id") int id);
    }
}
