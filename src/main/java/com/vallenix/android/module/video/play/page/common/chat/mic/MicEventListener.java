/*
 * Receives room and microphone events from the engine and turns them into calls on its owning
 * MicBasePresenter. Most events re-render through refreshMicAndVideo or updateMicView and
 * updateVideoState, while a few also start or stop timers, show toasts or forward data to the
 * optional scramble-mic helper. It owns the per-second speaker-level scan, kept in the presenter's
 * pendingDisposable so the presenter can dispose it on destroy, and it drives the presenter's
 * speaking countdown from the time values the room sends. Some handlers write the large uid into
 * the engine's room info before refreshing, so the refresh picks up the change.
 */
package com.vallenix.android.module.video.play.page.common.chat.mic;

import android.Manifest;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.truman.common.data.GroupActionInfo;
import com.vallenix.android.truman.common.data.GroupCreateInfo;
import com.vallenix.android.truman.common.data.GroupDissolutionInfo;
import com.vallenix.android.truman.common.data.RoomInfo;
import com.vallenix.android.truman.common.data.Speaker;
import com.vallenix.android.truman.common.data.UserInfo;
import com.vallenix.android.truman.common.data.YUVData;
import com.vallenix.android.truman.engine.CallbackListener;
import com.vallenix.android.truman.engine.LiveEngine;

import java.util.concurrent.TimeUnit;

import unnamed.AccountManager;
import unnamed.ApiObservable;
import unnamed.Consumer;
import unnamed.EpisodeFeatures;
import unnamed.MainScheduler;
import unnamed.PermissionRequester;
import unnamed.Schedulers;
import unnamed.ToastHelper;

/**
 * 房间麦克风相关事件监听
 */
public class MicEventListener implements CallbackListener {
    /**
     * The presenter whose room info, views and timers every handler reads and changes.
     */
    private final MicBasePresenter owner;

    public MicEventListener(MicBasePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onMicrophoneSetTime(int microId, int remainTime) {
        // A positive time restarts the countdown from that value; zero or less stops it, and the
        // current non-device speaker is then shown with the now zero remaining time.
        if (remainTime > 0) {
            owner.startMicTimer(remainTime);
        } else {
            owner.stopMicTimer();
            if (owner.getRoomInfo().getCurrSpeaker() != null &&
                    !owner.getRoomInfo().getCurrSpeaker().isDevice()) {
                owner.getMicView().showSpeakingTime(owner.getRoomInfo().getCurrSpeaker(),
                        owner.getRoomInfo().getMicTimeRemain());
                owner.videoController.onRoomStatus(owner.getRoomInfo());
            }
        }
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        // The mock teacher is applied before rendering so the teacher slot has a speaker even when
        // the teacher is missing from the speaking list.
        owner.applyMockTeacher(owner.getEpisode(), roomInfo);
        boolean isVideoMic = owner.getEpisode() != null && EpisodeFeatures.isVideoMic(owner.getEpisode());
        // For video mic, an empty large uid in the incoming info makes the engine's room info
        // default to the teacher before updateVideoState reads it.
        if (isVideoMic && roomInfo.getLargeUid() == 0) {
            owner.getRoomInfo().setLargeUid(owner.getRoomInfo().getTeacherId());
        }
        owner.refreshMicAndVideo(roomInfo);

        startSpeakerLevelTimer(roomInfo);

        // The countdown resumes from the remaining time the room reports when there is a current
        // speaker; otherwise it is stopped.
        if (owner.getRoomInfo().getCurrSpeaker() != null
                && owner.getRoomInfo().getMicTimeRemain() > 0) {
            owner.startMicTimer(owner.getRoomInfo().getMicTimeRemain());
        } else {
            owner.stopMicTimer();
        }

        if (owner.scrambleMicHelper != null) {
            owner.scrambleMicHelper.onRoomInfoChanged(roomInfo);
        }
    }

    private void startSpeakerLevelTimer(RoomInfo roomInfo) {
        // Stopping first disposes any earlier scan, so repeated room-info events never stack
        // tickers, and clears the highlighted speaker.
        stopSpeakerLevelTimer();

        // The scan only runs in mic mode 1; in other modes the highlight stays cleared.
        if (owner.getRoomInfo().getMicMode() != 1) {
            return;
        }
        owner.pendingDisposable = ApiObservable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long aLong) {
                                   // Each tick picks the loudest video speaker: the local user's
                                   // level comes from the LiveEngine input meter, everyone else's
                                   // from the output level of their mic id. Only a level above 0
                                   // that beats the best so far counts, so ties keep the earlier
                                   // speaker; e.g. levels 0, 5, 5 pick the second speaker, and all
                                   // zeros send null.
                                   int maxValue = -1;
                                   Speaker maxSpeaker = null;
                                   for (int i = 0; i < owner.getRoomInfo().getVideoSpeakerCount(); ++i) {
                                       Speaker speaker = owner.getRoomInfo().getSpeakerByIndex(i);
                                       // If the engine is released mid-scan, the tick ends without
                                       // pushing any status.
                                       if (owner.getEngine().isRelease()) {
                                           return;
                                       }
                                       int value = 0;
                                       if (AccountManager.isCurrentUser(speaker.getId())
                                               && owner.getEngine() instanceof LiveEngine) {
                                           value = ((LiveEngine) owner.getEngine()).getSpeechInputLevel();
                                       } else {
                                           value = owner.getEngine().getSpeechOutputLevel(speaker.getMicId());
                                       }
                                       if (value > 0 && value > maxValue) {
                                           maxValue = value;
                                           maxSpeaker = speaker;
                                       }
                                   }
                                   owner.videoController.updateSpeakerStatus(owner.getRoomInfo().getMicMode(),
                                           owner.getRoomInfo().isVideoMicOpen(),
                                           maxSpeaker);
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                Log.e("MicEventListener", "speaker level tick failed", throwable);
                            }
                        });
    }

    private void stopSpeakerLevelTimer() {
        if (owner.pendingDisposable != null &&
                !owner.pendingDisposable.isDisposed()) {
            owner.pendingDisposable.dispose();
        }
        // Pushing a null speaker clears any highlight left by the last tick.
        owner.videoController.updateSpeakerStatus(owner.getRoomInfo().getMicMode(),
                owner.getRoomInfo().isVideoMicOpen(),
                null);
    }

    //麦序开启
    @Override
    public void onMicQueueOpened() {
        owner.refreshMicAndVideo(owner.getRoomInfo());
        // Opening the queue restarts the level scan, which only runs if the room is already in mic
        // mode 1.
        startSpeakerLevelTimer(owner.getRoomInfo());

        if (owner.scrambleMicHelper != null) {
            owner.scrambleMicHelper.reapplyPermissions();
        }
    }

    //麦序关闭
    @Override
    public void onMicQueueClosed() {
        // Closing the queue stops both timers before the refresh, so the view renders with zero
        // remaining time.
        stopSpeakerLevelTimer();
        owner.stopMicTimer();
        owner.refreshMicAndVideo(owner.getRoomInfo());

        if (owner.scrambleMicHelper != null) {
            owner.scrambleMicHelper.stopCountdown();
        }
    }

    @Override
    public void onUserBanned(int uid) {
        // 显示被禁言
        if (uid == AccountManager.getInstance().getUserId()) {
            ToastUtils.showShort("您已被老师禁言");
        }
        owner.updateMicView(owner.getRoomInfo());
        owner.updateVideoState(owner.getRoomInfo());
    }

    //已在麦序
    @Override
    public void onMicApproved(UserInfo userInfo, int size, boolean canAccept,
                              boolean isCancel, boolean refresh, boolean stdChange) {
        // Only a refresh while the queue is open starts the countdown, at the full per-turn mic
        // time, and not when the approved user is the teacher.
        if (owner.getRoomInfo().isMicrophoneQueueOpen()) {
            if (refresh) {
                if (owner.getRoomInfo().getMicTime() > 0 &&
                        userInfo.getId() != owner.getRoomInfo().getTeacherId()) {
                    owner.startMicTimer(owner.getRoomInfo().getMicTime());
                }
                if (userInfo.getId() == AccountManager.getInstance().getUserId()) {
                    // The refresh below sends the status from room info again right after this.
                    owner.getMicView().onMicStatusChanged(12);

                    // 上麦后通知申请开通摄像头麦克风说话权限
                    PermissionRequester requester = PermissionRequester.with(owner.activity);
                    requester.permissions(Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.CAMERA);
                    requester.request(granted -> {
                    });
                }
            }
        }
        owner.refreshMicAndVideo(owner.getRoomInfo());

        // The scramble helper only hears approvals in mic mode 2 with a current speaker.
        if (owner.getRoomInfo().getMicMode() != 2 ||
                owner.getRoomInfo().getCurrSpeaker() == null ||
                owner.scrambleMicHelper == null) {
            return;
        }
        owner.scrambleMicHelper.onUserOnMic(userInfo, size, canAccept, isCancel, refresh, stdChange);
    }

    @Override
    public void onMicApplyPause(byte[] bytes) {
        // The bytes go only to the scramble helper; without one they are dropped.
        if (owner.scrambleMicHelper != null) {
            owner.scrambleMicHelper.onAudioData(bytes);
        }
    }

    @Override
    public void onMicApplied(UserInfo userInfo) {
        owner.refreshMicAndVideo(owner.getRoomInfo());
    }

    @Override
    public void onMicCanceled(int type, int result) {
        // Only cancel type 0 stops the countdown; other types just re-render.
        if (type == 0) {
            owner.stopMicTimer();
        }
        owner.refreshMicAndVideo(owner.getRoomInfo());
    }

    //清空举手列表
    @Override
    public void onMicCancelAll() {
        owner.stopMicTimer();
        owner.refreshMicAndVideo(owner.getRoomInfo());
    }

    @Override
    public void onVideoMicEvent(boolean open) {
        owner.refreshMicAndVideo(owner.getRoomInfo());
    }

    @Override
    public void onVideoYUV(int batchId, int uid, YUVData.Frame frame) {
        if (owner.getEngine() == null) {
            return;
        }
        // Frames for the large uid go to the main video view and all others to the mic view; the
        // scramble helper receives every frame.
        if (uid == owner.getRoomInfo().getLargeUid()) {
            owner.videoController.onVideoFrame(uid, frame);
        } else {
            owner.getMicView().onVideoFrame(uid, frame);
        }
        if (owner.scrambleMicHelper != null) {
            owner.scrambleMicHelper.onRemoteFrame(batchId, uid, frame);
        }
    }

    @Override
    public void onUserEntered(int uid) {
        // Only the local user's or the teacher's arrival re-renders; other users are ignored here.
        if (AccountManager.isCurrentUser(uid)) {
            owner.refreshMicAndVideo(owner.getRoomInfo());
        } else if (uid == owner.getRoomInfo().getTeacherId()) {
            owner.refreshMicAndVideo(owner.getRoomInfo());
        }
    }

    @Override
    public void onUserQuited(int uid) {
        if (AccountManager.isCurrentUser(uid)) {
            owner.refreshMicAndVideo(owner.getRoomInfo());
        } else if (uid == owner.getRoomInfo().getTeacherId()) {
            owner.refreshMicAndVideo(owner.getRoomInfo());
        }
    }

    @Override
    public void onMuteMic(int uid, boolean isMute) {
        // Only the local user gets a toast, but every mute change re-renders both views.
        if (uid == AccountManager.getInstance().getUserId()) {
            ToastUtils.showShort(isMute ? "您已被老师禁言" : "您已被解除禁言");
        }
        owner.updateMicView(owner.getRoomInfo());
        owner.updateVideoState(owner.getRoomInfo());
    }

    @Override
    public void onUserUnBanned(int uid) {
        // 显示被解除禁言
        if (uid == AccountManager.getInstance().getUserId()) {
            ToastUtils.showShort("您已被解除禁言");
        }
        owner.updateMicView(owner.getRoomInfo());
        owner.updateVideoState(owner.getRoomInfo());
    }

    @Override
    public void onUserVideoSwitchChanged(int uid, boolean open) {
        owner.refreshMicAndVideo(owner.getRoomInfo());
    }

    @Override
    public void onVideoStyleEvent(int uid, int videoStyle) {
        // For video mic, style 0 hands the large view back to the teacher before the refresh.
        // Otherwise the toast depends on the uid and on the controller's speaker id read before
        // the refresh, e.g. style 2 from the local user announces sharing, and style 0 while the
        // local user is shown announces its end.
        boolean isVideoMic = owner.getEpisode() != null
                && EpisodeFeatures.isVideoMic(owner.getEpisode());
        if (isVideoMic) {
            if (videoStyle == 0) {
                owner.getRoomInfo().setLargeUid(owner.getRoomInfo().getTeacherId());
            }
        } else {
            int accountId = AccountManager.getInstance().getUserId();
            if (videoStyle == 2 &&
                    uid == accountId) {
                ToastHelper.show("视频画面已共享至全部学员");
            } else if (owner.videoController.getSpeakerId() == accountId &&
                    videoStyle == 0) {
                ToastHelper.show("已关闭视频共享画面");
            }
        }
        owner.refreshMicAndVideo(owner.getRoomInfo());
        // After the refresh, video-mic style 4 leaves picture-in-picture and style 0 enters it
        // unless the teacher exists with unfiltered video.
        if (isVideoMic) {
            if (videoStyle == 4) {
                owner.playerCallback.setPipMode(false);
            } else if (videoStyle == 0) {
                Speaker speaker = owner.getRoomInfo().getTeacherSpeaker();
                boolean isVideoOpen = speaker != null
                        && !speaker.isVideoFiltered();
                owner.playerCallback.setPipMode(!isVideoOpen);
            }
        }
    }

    @Override
    public void onGroupCreate(GroupCreateInfo groupCreateInfo) {
        owner.updateMicView(owner.getRoomInfo());
    }

    @Override
    public void onGroupAction(GroupActionInfo groupActionInfo) {
        owner.updateMicView(owner.getRoomInfo());
    }

    @Override
    public void onGroupDissolution(GroupDissolutionInfo groupDissolutionInfo) {
        owner.updateMicView(owner.getRoomInfo());
        // The teacher group name is cleared after the refresh, overriding whatever the group
        // layout set.
        owner.getMicView().updateTeacherGroupName(null, false);
    }

    @Override
    public void onDeviceEvent(int deviceId, boolean on, boolean remove) {
        // Device changes re-render only the mic view, leaving the video state untouched.
        owner.updateMicView(owner.getRoomInfo());
    }
}
