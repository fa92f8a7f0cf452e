/*
 * Runs the scramble-for-mic flow for one activity. Nearly every step is gated on a LiveEngine,
 * while replay only shows the current speaker and forwards remote frames.
 * requestAudioVideoPermissions asks for the microphone and camera, and applyMic then shows the
 * apply dialog or explains the denial. showCurrentSpeaker pushes the speaker to the mic view with
 * a callback: it opens a close-mic overlay for the local speaker and otherwise toggles the view's
 * manual switch. It also starts a one-second timer that writes the elapsed speaking time to the
 * view. The lifecycle hooks close video capture on pause and reopen it on resume for the local
 * speaker, and dispose the timer on destroy.
 */
package com.vallenix.android.module.video.play.page.common.chat.mic.scramblemic;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.play.page.common.chat.mic.MicBasePresenter;
import com.vallenix.android.truman.common.data.RoomInfo;
import com.vallenix.android.truman.common.data.Speaker;
import com.vallenix.android.truman.common.data.UserInfo;
import com.vallenix.android.truman.common.data.YUVData;
import com.vallenix.android.truman.engine.BaseEngine;
import com.vallenix.android.truman.engine.LiveEngine;
import com.vallenix.android.truman.engine.ReplayEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.concurrent.TimeUnit;

import unnamed.CloseMicDialogListener;
import unnamed.DateUtils;
import unnamed.LifecycleObserver;
import unnamed.MainScheduler;
import unnamed.MessageDialog;
import unnamed.MicQueueListener;
import io.reactivex.Observable;
import unnamed.OnLifecycleEvent;
import unnamed.PermissionManager;
import unnamed.PermissionRequester;
import unnamed.PermissionResultHandler;
import unnamed.ResourceLoader;
import unnamed.Schedulers;
import unnamed.ScrambleMicDialogListener;
import unnamed.AccountManager;
import unnamed.ToastHelper;
import unnamed.VideoScrambleMicDialog;
import unnamed.ViewHelper;
import unnamed.ViewFragments;
import io.reactivex.disposables.Disposable;

public class ScrambleMicHelper implements LifecycleObserver {

    public final BaseEngine engine;
    /**
     * Computed once from the engine's type. It gates most methods and is what makes their casts to
     * LiveEngine valid.
     */
    public final boolean isLiveEngine;
    public final FbActivity activity;
    public MicBasePresenter presenter;
    public View closeView;
    /**
     * Holds at most one apply dialog, because showApplyDialog dismisses the previous one before
     * replacing it.
     */
    public VideoScrambleMicDialog dialog;
    /**
     * Set only when onPause closed capture itself, so onResume reopens capture only in that case.
     */
    public boolean captureSuspended;
    public Disposable timerDisposable;

    public ScrambleMicHelper(@NonNull FbActivity activity,
                             @NonNull BaseEngine engine,
                             @NonNull MicBasePresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
        this.engine = engine;
        this.isLiveEngine = engine instanceof LiveEngine;
        // Registration is what makes the ON_PAUSE, ON_RESUME and ON_DESTROY annotated methods run.
        ViewFragments.observeLifecycle(activity, this);
    }

    // Static access to requestAudioVideoPermissions for the listener classes.
    public static void startPermissionRequest(ScrambleMicHelper helper,
                                              FragmentActivity activity,
                                              DialogManager dialogManager,
                                              LiveEngine liveEngine) {
        helper.requestAudioVideoPermissions(activity, dialogManager, liveEngine);
    }

    public void applyMic(FragmentActivity activity,
                         DialogManager dialogManager,
                         LiveEngine liveEngine,
                         boolean permissionGranted) {
        // Granted shows the apply dialog. If either permission is permanently denied, only a toast
        // appears. Otherwise a non-cancelable dialog appears whose listener receives this helper,
        // the activity, the dialog manager and the engine.
        if (permissionGranted) {
            showApplyDialog(activity, dialogManager, liveEngine);
        } else {
            if (PermissionManager.isPermanentDenied(activity, "android.permission.RECORD_AUDIO") || PermissionManager.isPermanentDenied(activity, "android.permission.CAMERA")) {
                ToastUtils.showShort("此功能需要允许录音和视频权限");
            } else {
                MessageDialog.Builder builder = new MessageDialog.Builder(activity);
                builder.setManager(dialogManager);
                builder.setMessage("此功能需要允许麦克风和摄像头权限");
                builder.setCancelable(false);
                builder.setConfirmText("申请权限");
                builder.setCancelText("退出");
                builder.setListener(new ScrambleMicDialogListener(this, activity, dialogManager, liveEngine));
                builder.build().show();
            }
        }
    }

    /**
     * In live mode, any incoming audio data dismisses the apply dialog; the bytes themselves are
     * not read.
     */
    public void onAudioData(byte[] data) {
        if (isLiveEngine) {
            dismissDialog();
        }
    }

    public void onUserOnMic(UserInfo userInfo,
                            int micLocation,
                            boolean userMicOpen,
                            boolean userVideoOpen,
                            boolean userCameraExist,
                            boolean userHasPower) {
        Speaker currSpeaker = presenter.getRoomInfo().getCurrSpeaker();
        // The local user is the speaker when the room's current speaker id equals the account's
        // user id.
        boolean isMySpeak = currSpeaker != null && currSpeaker.getId() == AccountManager.getInstance().getUserId();
        if (!isLiveEngine || !isMySpeak) {
            return;
        }
        ((LiveEngine) engine).closeVideoCapture(true);
        ToastHelper.show("你已上麦，请发言");
    }

    public void stopCountdown() {
        if (!isLiveEngine) {
            return;
        }
        disposeTimer();
    }

    public void reapplyPermissions() {
        if (!isLiveEngine) {
            return;
        }
        LiveEngine mEngine = (LiveEngine) this.engine;
        // Only mic mode 2 acts. Here the permission request and the apply dialog start together,
        // and the dialog does not wait for the request's result.
        if (mEngine.getRoomInfo().getMicMode() == 2) {
            requestAudioVideoPermissions(activity, activity.getDialogManager(), mEngine);
            showApplyDialog(activity, activity.getDialogManager(), mEngine);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (!isLiveEngine) {
            return;
        }
        disposeTimer();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (!isLiveEngine) {
            return;
        }
        LiveEngine mEngine = (LiveEngine) this.engine;
        // Room info may be null here, so it is checked before reading the speaker and again in the
        // guard below.
        Speaker currSpeaker = null;
        if (presenter.getRoomInfo() != null) {
            currSpeaker = presenter.getRoomInfo().getCurrSpeaker();
        }
        boolean isMySpeak = currSpeaker != null && currSpeaker.getId() == AccountManager.getInstance().getUserId();
        if (presenter.getRoomInfo() == null || !isMySpeak) {
            return;
        }
        // Capture is closed with the false flag, and the flag is recorded so onResume reopens it
        // the same way.
        mEngine.closeVideoCapture(false);
        captureSuspended = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (!isLiveEngine) {
            return;
        }
        LiveEngine mEngine = (LiveEngine) this.engine;
        Speaker currSpeaker = null;
        if (presenter.getRoomInfo() != null) {
            currSpeaker = presenter.getRoomInfo().getCurrSpeaker();
        }
        boolean isMySpeak = currSpeaker != null && currSpeaker.getId() == AccountManager.getInstance().getUserId();
        // Reopening needs a capture this helper suspended and the local user still on mic. If the
        // speaker changed while paused, captureSuspended stays true.
        if (!captureSuspended ||
            this.engine == null ||
            presenter.getRoomInfo() == null ||
            !isMySpeak) {
            return;
        }
        mEngine.openVideoCapture(false);
        captureSuspended = false;
    }

    public void onRoomInfoChanged(RoomInfo roomInfo) {
        if (!isLiveEngine) {
            return;
        }
        // A request starts only when applying is not paused, the queue is open and mic mode is 2,
        // and each qualifying room update starts another request.
        if (!roomInfo.isMicApplyPause() &&
            roomInfo.isMicrophoneQueueOpen() &&
            roomInfo.getMicMode() == 2) {
            requestAudioVideoPermissions(activity, activity.getDialogManager(), (LiveEngine) engine);
        }
    }

    public void onRemoteFrame(int totalUser, int id, YUVData.Frame frame) {
        // This runs for both engines. Frames are forwarded only in mic mode 2 and never for
        // teacher ids.
        RoomInfo mRoomInfo = engine.getRoomInfo();
        if (mRoomInfo.getMicMode() != 2 || mRoomInfo.isTeacher(id)) {
            return;
        }
        MicQueueListener micView = presenter.getMicView();
        if (micView != null) {
            micView.onVideoFrame(id, frame);
        }
    }

    public void showCurrentSpeaker() {
        if (isLiveEngine) {
            LiveEngine liveEngine = (LiveEngine) engine;
            RoomInfo roomInfo = liveEngine.getRoomInfo();
            MicQueueListener micView = presenter.getMicView();
            if (micView == null) {
                return;
            }
            Speaker currentSpeaker = roomInfo.getCurrSpeaker();
            if (currentSpeaker == null) {
                return;
            }
            // For the local speaker, the callback opens the overlay and ignores the flag. For
            // anyone else, true resets the manual switch and false sets it. In MicLandBaseView the
            // avatar button passes true, which shows the video card.
            micView.updateSpeaker(currentSpeaker, true, manualRevoke -> {
                boolean isMySpeak = currentSpeaker.getId() == AccountManager.getInstance().getUserId();
                boolean consume = false;
                if (isMySpeak) {
                    showCloseMicOverlay((ConstraintLayout) activity.findViewById(R.id.root_container),
                            activity.getDialogManager(),
                            liveEngine,
                            currentSpeaker,
                            micView);
                    consume = true;
                }

                if (!consume) {
                    if (manualRevoke) {
                        micView.onManualSwitchReset();
                    } else {
                        micView.onManualSwitch();
                    }
                }
            });
            // Each call restarts the timer from the speaker's start time.
            startCountdown(micView, currentSpeaker.getSpeakStart());
        } else {
            ReplayEngine mEngine = (ReplayEngine) this.engine;
            RoomInfo roomInfo = mEngine.getRoomInfo();
            Speaker currentSpeaker = roomInfo.getCurrSpeaker();
            // Replay skips teacher speakers, passes no callback so the view handles its own card
            // switching, and starts no timer.
            if (currentSpeaker == null || roomInfo.isTeacher(currentSpeaker.getId())) {
                return;
            }
            MicQueueListener micView = presenter.getMicView();
            if (micView == null) {
                return;
            }
            micView.updateSpeaker(currentSpeaker, true, null);
        }
    }

    public void showCloseMicOverlay(@NonNull ConstraintLayout rootView,
                                    DialogManager dialogManager,
                                    @NonNull LiveEngine liveEngine,
                                    Speaker speaker,
                                    MicQueueListener micView) {
        // Each call inflates and adds a new full-size overlay, since -1 is MATCH_PARENT, and
        // closeView keeps only the latest one.
        closeView = LayoutInflater.from(rootView.getContext()).inflate(R.layout.video_scramble_mic_close, rootView, false);
        rootView.addView(closeView, new ConstraintLayout.LayoutParams(-1, -1));
        ViewHelper mCloseViewHelper = new ViewHelper(closeView);
        mCloseViewHelper.setClickListener(R.id.video_scramble_mic_close, v -> {
            removeCloseView(rootView);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Closing the mic removes the overlay first, then asks for confirmation, with
        // CloseMicDialogListener handling the answer.
        mCloseViewHelper.setClickListener(R.id.close_mic, v -> {
            removeCloseView(rootView);
            MessageDialog.Builder builder = new MessageDialog.Builder(activity);
            builder.setManager(dialogManager);
            builder.setTitle("正在发言中，确认退出发言吗？");
            builder.setCancelText("返回");
            builder.setConfirmText("确定");
            builder.setListener(new CloseMicDialogListener(this, liveEngine));
            builder.build().show();

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        TextView mShowVideo = closeView.findViewById(R.id.video_switch);

        // The icon and label offer the opposite of the current state, so an open video shows the
        // close action.
        Drawable videoSwitch = ResourceLoader.getDrawable(rootView.getResources(),
                speaker.isVideoOpen() ? R.drawable.video_chat_mic_video_close_white : R.drawable.video_chat_mic_video_open_white,
                null
        );
        // setCompoundDrawables draws nothing without bounds, so the drawable's own intrinsic size
        // is applied.
        if (videoSwitch != null) {
            videoSwitch.setBounds(0, 0, videoSwitch.getIntrinsicWidth(), videoSwitch.getIntrinsicHeight());
        }
        mShowVideo.setCompoundDrawables(null, videoSwitch, null, null);
        mShowVideo.setText(speaker.isVideoOpen() ? "关闭视频" : "打开视频");
        mShowVideo.setOnClickListener(v -> {
            // Video state is read again at click time. Opening also resets the manual switch so
            // the mic view shows the video card.
            if (speaker.isVideoOpen()) {
                liveEngine.closeVideoCapture(true);
                removeCloseView(rootView);
            } else {
                removeCloseView(rootView);
                micView.onManualSwitchReset();
                liveEngine.openVideoCapture(true);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void removeCloseView(@NonNull ConstraintLayout rootView) {
        // closeView is cleared after removal, so a second call passes null to removeView.
        rootView.removeView(closeView);
        closeView = null;
    }

    public final void showApplyDialog(Context context,
                                      DialogManager dialogManager,
                                      @NonNull LiveEngine liveEngine) {
        // Dismisses any dialog still showing before the field is overwritten, so an earlier dialog
        // is not left on screen.
        dismissDialog();
        dialog = new VideoScrambleMicDialog(context,
                dialogManager,
                null,
                liveEngine);
        dialog.show();
    }

    public final void requestAudioVideoPermissions(FragmentActivity activity,
                                                   @NonNull DialogManager dialogManager,
                                                   LiveEngine liveEngine) {
        PermissionRequester request = PermissionRequester.withContext(activity);
        request.addPermissionNames("android.permission.RECORD_AUDIO", "android.permission.CAMERA");
        request.start(new PermissionResultHandler(this, activity, dialogManager, liveEngine));
    }

    public final void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public final void startCountdown(@NonNull MicQueueListener micView, long speakStart) {
        // Disposes any running timer first, so only one countdown writes to the view.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }

        // interval emits at 0s and then every second, with the result observed on the main thread.
        // For example, a speakStart 90,500ms before now gives 90 seconds to formatDuration.
        timerDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(ignore -> {
                    String countdown = DateUtils.formatDuration((System.currentTimeMillis() - speakStart) / 1000L);
                    micView.onGroupNameChanged(countdown);
                });
    }

    public final void disposeTimer() {
        // Called by stopCountdown and onDestroy; the field is nulled only when a live timer was
        // disposed.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }
}
