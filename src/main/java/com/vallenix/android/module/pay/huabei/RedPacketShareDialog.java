/*
 * Dialog that shows a red-packet offer and lets the user open it through PayApi, handing the
 * returned code to a ShareResultListener and then dismissing. The constructor stores the sharer
 * id, packet info and listener. onCreate inflates the layout and binds the texts and clicks, and
 * grabRedPacket makes the network call. The static showShareDialog stands apart from the instance:
 * it opens a share sheet whose ShareInfo is built for each chosen platform from the jump URL and
 * best-luck position.
 */
package com.vallenix.android.module.pay.huabei;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.pay.data.RedPacketInfo;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.schedulers.Schedulers;

import unnamed.BaseDialog;
import unnamed.MainScheduler;
import unnamed.PayApi;
import unnamed.ViewHelper;

public class RedPacketShareDialog extends BaseDialog {

    public String sharerUserId;
    /**
     * Same object that is passed to the base class as the dismiss callback, kept here with its
     * narrower type so onRedPacketOpened can be called.
     */
    public ShareResultListener listener;
    public RedPacketInfo redPacketInfo;

    public RedPacketShareDialog(Context context, DialogManager dialogManager,
            ShareResultListener dismissListener, String sharerUserId,
            RedPacketInfo redPacketInfo) {
        super(context, dialogManager, dismissListener);
        this.sharerUserId = sharerUserId;
        this.redPacketInfo = redPacketInfo;
        this.listener = dismissListener;
    }

    public static void showShareDialog(FbActivity activity, String jumpUrl, int bestLuckPosition,
            BaseDialog.Callback listener) {
        // The lambda builds a new ShareInfo for each platform the user picks; a bestLuckPosition
        // of 3, for example, fills the title's %s with 3.
        new ShareDialog(activity, activity.getDialogManager(), listener, "", sharePlatform -> {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setTitle(String.format("【星课】领取拼手气礼包，第%s个手气最佳", bestLuckPosition));
            shareInfo.setDescription("抢礼包了，手快有，手慢无");
            shareInfo.setJumpUrl(jumpUrl);
            return ShareHelper.wrapShareInfo(shareInfo, sharePlatform);
        }, new int[] {1}).showDialog(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.pay_red_packet_share_dialog, null);
        setContentView(view);

        ViewHelper helper = new ViewHelper(view);
        // redPacketInfo is dereferenced without a check, so the constructor must receive a
        // non-null value.
        helper.setText(R.id.red_packet_title, redPacketInfo.brief);
        helper.setText(R.id.red_packet_desc, String
                .format("快喊朋友来抢吧，第%s个手气最好", redPacketInfo.bestLuckPosition));
        // Tapping the content area cancels the dialog; tapping the packet background opens the
        // packet.
        helper.setOnClickListener(R.id.dialog_content, v -> {
            cancel();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        helper.setOnClickListener(R.id.red_packet_bg, v -> {
            grabRedPacket();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void grabRedPacket() {
        // Concatenating with an empty string passes the sharer id as a string.
        PayApi.getInstance().openRedPacket(redPacketInfo.id, sharerUserId + "")
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.get())
                .subscribe(new ApiObserver<BaseRsp<String>>() {
                    @Override
                    public void onApiError(ApiException ex) {
                        super.onApiError(ex);
                        ToastUtils.showShort(R.string.load_data_fail);
                    }

                    @Override
                    public void onData(BaseRsp<String> data) {
                        // An unsuccessful body is routed into onApiError, so both failure paths
                        // show the same toast and leave the dialog open.
                        if (!data.isSuccess()) {
                            onApiError(new ApiException(data.getMessage()));
                            return;
                        }
                        if (listener != null) {
                            listener.onRedPacketOpened(data.getData(), redPacketInfo.bestLuckPosition);
                        }
                        // The dialog is dismissed only after a successful open, and after the
                        // listener has been told.
                        dismiss();
                    }
                });
    }

    /**
     * Extends the dialog Callback so that one object can serve as both the dismiss listener and
     * the receiver of the opened code.
     */
    public interface ShareResultListener extends Callback {
        void onRedPacketOpened(String code, int bestLuckPosition);
    }

}
