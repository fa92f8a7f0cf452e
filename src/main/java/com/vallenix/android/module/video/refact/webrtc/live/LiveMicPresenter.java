/*
 * Handles the local user's microphone and camera in a live room. requestAudioPermission asks for
 * RECORD_AUDIO and hands the result to onMicToggle. When granted, onMicToggle applies for the mic.
 * When denied, it either closes the activity or shows a dialog that loops back to the request.
 * setAudioMuted, cancelMicQueue and setVideoEnabled call the engine and keep the local speaker
 * record, mic view and player in step. Room info and the current user id are looked up fresh on
 * each call.
 */
package com.vallenix.android.module.video.refact.webrtc.live;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.play.page.common.chat.mic.MicBasePresenter;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;
import com.vallenix.android.truman.common.data.Speaker;
import com.vallenix.android.truman.engine.LiveEngine;

import unnamed.AccountManager;
import unnamed.ConfirmDialog;
import unnamed.PermissionRequester;
import unnamed.PermissionStatus;
import unnamed.ToastHelper;
import unnamed.PlayerViewListener;

public class LiveMicPresenter extends MicBasePresenter {

    public final LiveEngine liveEngine;

    public LiveMicPresenter(FbActivity activity, LiveEngine liveEngine, PlayerPresenter.Host playCallback, PlayerViewListener userStatusController,
                            Episode episode, int orientation) {
        super(activity, liveEngine, playCallback, userStatusController, episode, orientation);
        this.liveEngine = liveEngine;
    }

    public void requestAudioPermission() {
        PermissionRequester requester = PermissionRequester.with(activity);
        requester.permission("android.permission.RECORD_AUDIO");
        // The grant result arrives as a boolean in onMicToggle.
        requester.request(this::onMicToggle);
    }

    public void onMicToggle(boolean granted) {
        if (granted) {
            // A negative result from applyMic counts as a refusal, and a toast is shown in place
            // of a status change.
            if (liveEngine.applyMic() >= 0) {
                // Status 11 is the waiting-in-queue code used in cancelMicQueue.
                micView.onMicStatusChanged(11);
            } else {
                ToastHelper.show("当前麦序已满");
            }
        } else {
            // When PermissionStatus reports denied, no new prompt is offered and the activity
            // closes straight away.
            if (PermissionStatus.getInstance().isDenied()) {
                ToastUtils.showShort("此功能需要允许录音和视频权限");
                activity.finish();
            } else {
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
                builder.setDialogManager(activity.getDialogManager());
                builder.setMessage("此功能需要允许录音和视频权限");
                // Not cancelable, so the user must either retry, which calls
                // requestAudioPermission again and may repeat this dialog, or exit.
                builder.cancelable(false);
                builder.setConfirmText("申请权限");
                builder.setCancelText("退出");
                builder.setListener(new ConfirmDialog.Listener() {
                    @Override
                    public void onPositiveClick() {
                        requestAudioPermission();
                    }

                    @Override
                    public void onNegativeClick() {
                        activity.finish();
                    }
                });
                builder.build().show();
            }
        }
    }

    public void setAudioMuted(boolean mute) {
        // info is null when the user is not in the speaker list. The engine is still muted or
        // unmuted; only the local record update is skipped.
        Speaker info = getRoomInfo().getSpeakerByUid(AccountManager.getInstance().getUserId());
        if (mute) {
            liveEngine.muteLocalMic();
            if (info != null) {
                info.setAudioOpen(false);
            }
            // The view receives 20 after muting and 21 after unmuting.
            micView.onAudioStatusChanged(20);
            ToastUtils.showShort("已关闭我的声音");
        } else {
            liveEngine.unMuteLocalMic();
            if (info != null) {
                info.setAudioOpen(true);
            }
            micView.onAudioStatusChanged(21);
            ToastUtils.showShort("已开启我的声音");
        }
    }

    public void cancelMicQueue() {
        // The status is read once, when the method is called.
        int status = getRoomInfo().getSpeakerMicStatus(AccountManager.getInstance().getUserId());
        // 11: waiting in the queue, 12: speaking
        if (11 == status) {
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
            builder.setDialogManager(activity.getDialogManager());
            builder.setMessage("正在排队中，确认退出排队吗？");
            builder.setConfirmText("确认");
            builder.setCancelText("返回");
            builder.setListener(new ConfirmDialog.Listener() {
                @Override
                public void onPositiveClick() {
                    liveEngine.cancelMic(AccountManager.getInstance().getUserId());
                }
            });
            builder.build().show();
        } else if (12 == status) {
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
            builder.setDialogManager(activity.getDialogManager());
            builder.setMessage("正在发言中，确认退出发言吗？");
            builder.setConfirmText("确认");
            builder.setCancelText("返回");
            builder.setListener(new ConfirmDialog.Listener() {
                @Override
                public void onPositiveClick() {
                    liveEngine.cancelMic(AccountManager.getInstance().getUserId());
                }
            });
            builder.build().show();
        } else {
            // Any other status cancels at once, with no dialog.
            liveEngine.cancelMic(AccountManager.getInstance().getUserId());
        }
    }

    public void setVideoEnabled(boolean open) {
        // When the room's video mic is off, nothing happens and no toast appears.
        if (!getRoomInfo().isVideoMicOpen()) {
            return;
        }
        if (open) {
            ToastHelper.show("视频已开启");
            liveEngine.openVideoCapture(true);
            // Picture-in-picture is turned off while the local camera captures and back on when
            // capture closes.
            playerCallback.setPipMode(false);
        } else {
            ToastHelper.show("视频已关闭");
            liveEngine.closeVideoCapture(true);
            playerCallback.setPipMode(true);
        }
    }
}
