/*
 * Keeps a live class's microphone queue and video panels in step with the room state held by the
 * engine. The constructor registers the presenter as an activity lifecycle observer and hooks a
 * MicEventListener into the engine. That listener calls back into refreshMicAndVideo, the
 * countdown methods and the mock-teacher step as room events arrive. refreshMicAndVideo reads the
 * engine's current RoomInfo and drives two outputs in order: first the mic view (teacher slot,
 * speaker list, group names, own mic status), then the video controller (large speaker,
 * picture-in-picture, room status). Three disposables hold the per-second speaking countdown, the
 * per-second speaker-level scan started by the listener, and a delayed teacher display, and all
 * three are released on ON_DESTROY.
 */
package com.vallenix.android.module.video.play.page.common.chat.mic;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.play.page.common.chat.mic.scramblemic.ScrambleMicHelper;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;
import com.vallenix.android.truman.common.data.GroupInfo;
import com.vallenix.android.truman.common.data.GroupUserInfo;
import com.vallenix.android.truman.common.data.RoomInfo;
import com.vallenix.android.truman.common.data.Speaker;
import com.vallenix.android.truman.common.data.UserInfo;
import com.vallenix.android.truman.common.utils.RoomInfoUtil;
import com.vallenix.android.truman.engine.BaseEngine;
import com.vallenix.android.truman.engine.LiveEngine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AccountManager;
import unnamed.ApiObservable;
import unnamed.CollectionUtils;
import unnamed.Consumer;
import unnamed.Disposable;
import unnamed.EpisodeFeatures;
import unnamed.JsonUtils2;
import unnamed.LifecycleObserver;
import unnamed.MainScheduler;
import unnamed.MicQueueListener;
import unnamed.OnLifecycleEvent;
import unnamed.Schedulers;
import unnamed.PlayerViewListener;
import unnamed.VideoLog;

public abstract class MicBasePresenter implements LifecycleObserver {
    public FbActivity activity;

    public final Episode episode;
    /**
     * Passed in by the caller and only exposed through getMode in this class.
     */
    public final int mode;

    /**
     * Room state is read from this engine on every getRoomInfo call rather than kept in the
     * presenter, so a refresh always sees the engine's latest values.
     */
    public BaseEngine engine;
    public PlayerPresenter.Host playerCallback;
    public PlayerViewListener videoController;
    public MicQueueListener micView;
    public ScrambleMicHelper scrambleMicHelper;
    /**
     * Per-second speaking countdown created by startMicTimer; stopMicTimer disposes it and sets it
     * back to null.
     */
    public Disposable countdownDisposable;
    /**
     * Per-second speaker-level scan created and replaced by MicEventListener; this class only
     * disposes it on destroy.
     */
    public Disposable pendingDisposable;
    /**
     * Pending 3-second delayed showSpeaker from updateVideoState; disposing it cancels a display
     * that has not fired yet.
     */
    public Disposable teacherTimerDisposable;
    /**
     * True until the first video-mic sync in updateVideoState, which sets picture-in-picture from
     * the teacher's video state once and then clears this flag.
     */
    public boolean firstSync = true;

    public MicBasePresenter(FbActivity activity, @NonNull BaseEngine engine,
                            PlayerPresenter.Host playerCallback, PlayerViewListener videoController, Episode episode, int mode) {
        this.activity = activity;
        this.engine = engine;
        this.playerCallback = playerCallback;
        this.videoController = videoController;
        this.episode = episode;
        this.mode = mode;
        // registerListeners is overridable and runs from the constructor, so an override sees
        // subclass fields before their initializers run; activity and engine must be non-null
        // here.
        registerListeners();
    }

    public void setMicView(MicQueueListener micView) {
        this.micView = micView;
        // Renders the current room state at once; micView must be set before any engine event
        // reaches updateMicView, which calls it without a null check.
        refreshMicState();
    }

    public void setScrambleMicHelper(ScrambleMicHelper scrambleMicHelper) {
        this.scrambleMicHelper = scrambleMicHelper;
    }

    public void startMicTimer(int reminderTime) {
        if (getRoomInfo() == null) {
            return;
        }
        // stopMicTimer resets the remaining time to 0, so the new value has to be written after
        // it, not before.
        stopMicTimer();
        getRoomInfo().setMicTimeRemain(reminderTime);
        // Every second the remaining time drops by one, but only while a non-device current
        // speaker exists; e.g. starting from 3 the view shows 2, 1, 0 and at 0 stopMicTimer
        // disposes the ticker. Ticks with no such speaker leave the value and the ticker
        // unchanged.
        countdownDisposable = ApiObservable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        if (getRoomInfo().getCurrSpeaker() != null && !getRoomInfo().getCurrSpeaker().isDevice()) {
                            getRoomInfo().setMicTimeRemain(getRoomInfo().getMicTimeRemain() - 1);
                            micView.showSpeakingTime(getRoomInfo().getCurrSpeaker(),
                                    getRoomInfo().getMicTimeRemain());
                            videoController.onRoomStatus(getRoomInfo());
                            if (getRoomInfo().getMicTimeRemain() <= 0) {
                                stopMicTimer();
                            }
                        }
                    }
                });
    }

    public final void stopMicTimer() {
        if (getRoomInfo() == null) {
            return;
        }
        // The remaining time is zeroed even when no ticker is running, so callers that show
        // speaking time right after this display 0.
        getRoomInfo().setMicTimeRemain(0);
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    public BaseEngine getEngine() {
        return engine;
    }

    public Episode getEpisode() {
        return this.episode;
    }

    public MicQueueListener getMicView() {
        return micView;
    }

    public RoomInfo getRoomInfo() {
        return engine.getRoomInfo();
    }

    public int getMode() {
        return mode;
    }

    public void registerListeners() {
        activity.getLifecycle().addObserver(this);
        engine.addCallbackListener(new MicEventListener(this));
    }

    /**
     * This releases the countdown and the speaker-level ticker when the activity is destroyed.
     * teacherTimerDisposable is released here as well.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        stopMicTimer();
        disposeTeacherTimer();
        // pendingDisposable is set by MicEventListener only in mic mode 1, so it may still be null
        // here.
        if (pendingDisposable != null) {
            pendingDisposable.dispose();
        }
    }

    public final void updateLargeUid() {
        // Video-mic episodes keep the large uid under the listener's control (it defaults to the
        // teacher there), so the self promotion below is skipped for them.
        boolean isVideoMic = episode != null && EpisodeFeatures.isVideoMic(episode);

        if (isVideoMic) {
            return;
        }

        int selfUid = AccountManager.getInstance().getUserId();
        // Promotes the local user to the large view, with video style 2, only when video mic is
        // open, nothing is large yet and the user is in the speaking list. It demotes back to 0
        // when the user has left the speaking list while still large.
        if (getRoomInfo().isVideoMicOpen() &&
                getRoomInfo().isVideoMicOpen() &&
                getRoomInfo().getLargeUid() == 0 &&
                RoomInfoUtil.isSpeakerInList(getRoomInfo().getSpeakingUserList(), selfUid)) {
            getRoomInfo().setLargeUid(AccountManager.getInstance().getUserId());
            getRoomInfo().setVideoStyle(2);
        } else if (!RoomInfoUtil.isSpeakerInList(getRoomInfo().getSpeakingUserList(), selfUid) &&
                getRoomInfo().getLargeUid() == selfUid) {
            getRoomInfo().setLargeUid(0);
        }
    }

    public final void applyMockTeacher(Episode episode, RoomInfo roomInfo) {
        if (episode == null || roomInfo == null) {
            return;
        }
        Teacher teacher = episode.getTeacher();
        if (teacher == null) {
            return;
        }
        // The lookup uses the engine's current room info, while the result is stored on the
        // roomInfo argument.
        Speaker speaker = getRoomInfo().getSpeakerByUid(teacher.getUserId());
        if (speaker == null) {
            // 老师不在房间发言列表中时，按课程信息构造老师
            UserInfo userInfo = new UserInfo();
            userInfo.setId(teacher.getUserId());
            userInfo.setType(1);
            userInfo.setName(teacher.getName());
            userInfo.setAvatar(teacher.getAvatar());
            speaker = new Speaker(userInfo);
            speaker.setAudioOpen(false);
            speaker.setVideoOpen(false);
            speaker.setAudioPermission(true);
            speaker.setVideoPermission(true);
        }
        roomInfo.setMockTeacherSpeaker(speaker);
    }

    public final void disposeTeacherTimer() {
        if (teacherTimerDisposable != null && !teacherTimerDisposable.isDisposed()) {
            teacherTimerDisposable.dispose();
            teacherTimerDisposable = null;
        }
    }

    public void refreshMicState() {
        // Uses the engine's room info, so it can be called at any time to re-render without an
        // event payload.
        refreshMicAndVideo(getRoomInfo());
    }

    /**
     * Mic view is updated before video state. Both read the engine's room info and use the
     * argument for the null check, and updateVideoState also logs it and passes it on to the video
     * controller.
     */
    public void refreshMicAndVideo(RoomInfo newRoomInfo) {
        updateMicView(newRoomInfo);
        updateVideoState(newRoomInfo);
    }

    public void updateMicSwitch(boolean isOpen) {
        if (isOpen) {
            micView.onAudioStatusChanged(1);
        } else {
            micView.onAudioStatusChanged(0);
        }
    }

    public void updateMicView(RoomInfo newRoomInfo) {
        if (newRoomInfo == null) {
            return;
        }
        // Renders in three steps: the teacher's slot, then either the discussion-group layout or
        // the mic-mode speaker list, then the local user's own mic status.
        boolean isVideoMic = EpisodeFeatures.isVideoMic(episode);
        // 更新老师视角
        if (isVideoMic) {
            // In mic mode 2 with a non-teacher current speaker, the scramble helper takes over the
            // teacher slot; otherwise the teacher is shown, with a mute switch only when video
            // style is 4.
            if (getRoomInfo().getMicMode() == 2
                    && getRoomInfo().getCurrSpeaker() != null
                    && !getRoomInfo().isTeacher(getRoomInfo().getCurrSpeaker().getId())
                    && scrambleMicHelper != null) {
                scrambleMicHelper.showCurrentSpeaker();
            } else {
                final Speaker teacherSpeaker = getRoomInfo().getTeacherSpeaker();
                boolean showMuteSwitch = getRoomInfo().getVideoStyle() == 4;
                Consumer<Boolean> switchMuteCallback = null;
                if (showMuteSwitch) {
                    switchMuteCallback = new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) {
                            // With a LiveEngine the switch keeps the teacher's current audio
                            // filter, passes the inverse of the switch as the other filter flag
                            // and mirrors the state to the mic view; any other engine toggles
                            // picture-in-picture instead, leaving it when the switch is on.
                            if (engine instanceof LiveEngine) {
                                ((LiveEngine) engine)
                                        .filterMedia(teacherSpeaker.getId(),
                                                teacherSpeaker.isAudioFiltered(),
                                                !aBoolean);
                                // true: 打开麦克风; false: 关闭麦克风
                                if (aBoolean) {
                                    micView.onAudioStatusChanged(1);
                                } else {
                                    micView.onAudioStatusChanged(0);
                                }
                            } else {
                                playerCallback.setPipMode(!aBoolean);
                            }
                        }
                    };
                }
                micView.updateSpeaker(teacherSpeaker, showMuteSwitch, switchMuteCallback);
            }
        } else {
            boolean isTeacherLarge = getRoomInfo().getLargeUid() == getRoomInfo().getTeacherId();
            boolean isTeacherFiltered = false;
            Speaker teacherSpeaker = getRoomInfo().getTeacherSpeaker();
            // Outside video mic the teacher is flagged as filtered when the teacher's video is
            // open but not in the large view; e.g. a student as large uid with teacher video on
            // gives true.
            if (teacherSpeaker != null
                    && teacherSpeaker.isVideoOpen()
                    && !isTeacherLarge) {
                isTeacherFiltered = true;
            }
            Consumer<Boolean> teacherSwitchMuteCallback = null;
            // A multi-channel teacher config clears that flag and hands the view a non-null
            // callback instead of null.
            if (episode.getLiveConfig() != null
                    && episode.getLiveConfig().isTeacherMultiChannel()) {
                isTeacherFiltered = false;
                teacherSwitchMuteCallback = new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {

                    }
                };
            }
            micView.updateSpeaker(teacherSpeaker, isTeacherFiltered, teacherSwitchMuteCallback);
        }

        //更新头像
        if (!CollectionUtils.isEmpty(getRoomInfo().getDiscGroupInfos())) {
            micView.clearSpeaker();

            //遍历房间说话学生
            List<Speaker> speakerList = new ArrayList<>();
            // Only speakers of type 2 are collected as students.
            if (!CollectionUtils.isEmpty(getRoomInfo().getSpeakingUserList())) {
                for (Speaker speaker : getRoomInfo().getSpeakingUserList()) {
                    if (speaker.getType() == 2) {
                        speakerList.add(speaker);
                    }
                }
            }

            GroupInfo groupInfo = null;
            GroupInfo teacherGroupInfo = null;
            // Looks for the group holding the local user and the group holding the teacher; groups
            // without members are skipped, and either result stays null if never found.
            for (GroupInfo group : getRoomInfo().getDiscGroupInfos()) {
                if (CollectionUtils.isEmpty(group.getMembers())) {
                    continue;
                }

                //判断是否在视频分组中
                for (GroupUserInfo userInfo : group.getMembers()) {
                    // The loop breaks once both the user's group and the teacher's group are
                    // found.
                    if (userInfo.getId() == AccountManager.getInstance().getUserId()) {
                        groupInfo = group;
                    }
                    if (userInfo.getId() == getRoomInfo().getTeacherId()) {
                        teacherGroupInfo = group;
                    }

                    if (groupInfo != null && teacherGroupInfo != null) {
                        break;
                    }
                }

                if (groupInfo != null && teacherGroupInfo != null) {
                    break;
                }
            }

            micView.updateGroupSpeakers(groupInfo, speakerList, getRoomInfo().getTeacherId());
            // A teacher outside every group is labeled as addressing everyone with the in-group
            // flag true; otherwise the flag is true only when the local user and the teacher share
            // a group id.
            if (teacherGroupInfo == null) {
                micView.updateTeacherGroupName("全员", true);
            } else {
                boolean inTeacherGroup = groupInfo != null && teacherGroupInfo.getId() == groupInfo.getId();
                micView.updateTeacherGroupName(teacherGroupInfo.getName(), inTeacherGroup);
            }
        } else {
            // Mode 0 lists the engine's microphone list and shows the current non-device speaker's
            // remaining time, mode 1 lists speaking students, mode 2 shows just the current
            // speaker, and any other mode passes -1 with a null list.
            if (getRoomInfo().getMicMode() == 0) {
                if (getRoomInfo().getCurrSpeaker() != null
                        && !getRoomInfo().getCurrSpeaker().isDevice()) {
                    micView.showSpeakingTime(getRoomInfo().getCurrSpeaker(),
                            getRoomInfo().getMicTimeRemain());
                } else {
                    micView.clearSpeaker();
                }
                micView.updateSpeakers(getRoomInfo().isMicOpen(),
                        getRoomInfo().getMicMode(),
                        getRoomInfo().getMicrophoneList());
                micView.updateTeacherGroupName(null, false);
            } else if (getRoomInfo().getMicMode() == 1) {
                micView.clearSpeaker();
                // 收集说话中的学生
                List<Speaker> speakerList = new ArrayList<>();
                if (!CollectionUtils.isEmpty(getRoomInfo().getSpeakingUserList())) {
                    for (Speaker speaker : getRoomInfo().getSpeakingUserList()) {
                        if (speaker.getType() == 2) {
                            speakerList.add(speaker);
                        }
                    }
                }
                Speaker[] array = speakerList.toArray(new Speaker[speakerList.size()]);
                // 按顺序排序
                Arrays.sort(array, new Comparator<Speaker>() {
                    @Override
                    public int compare(Speaker o1, Speaker o2) {
                        return o1.getMicId() - o2.getMicId();
                    }
                });
                speakerList = Arrays.asList(array);

                micView.updateSpeakers(getRoomInfo().isMicOpen(),
                        getRoomInfo().getMicMode(),
                        speakerList);
                micView.updateTeacherGroupName(null, false);
            } else if (getRoomInfo().getMicMode() == 2) {
                micView.clearSpeaker();
                List<Speaker> speakerList = new ArrayList<>();
                if (getRoomInfo().getCurrSpeaker() != null) {
                    speakerList.add(getRoomInfo().getCurrSpeaker());
                }
                micView.updateSpeakers(getRoomInfo().isMicOpen(),
                        getRoomInfo().getMicMode(),
                        speakerList);
            } else {
                micView.clearSpeaker();
                micView.updateSpeakers(getRoomInfo().isMicOpen(), -1, null);
                micView.updateTeacherGroupName(null, false);
            }
        }
        //更新说话状态
        micView.onMicStatusChanged(getRoomInfo().getSpeakerMicStatus(AccountManager.getInstance().getUserId()));
    }

    public final void updateVideoState(RoomInfo newRoomInfo) {
        if (newRoomInfo == null) {
            return;
        }
        // Runs first so the large-speaker choice below sees a uid that was just promoted or
        // demoted.
        updateLargeUid();

        if (getRoomInfo().getLargeUid() > 0) {
            Speaker videoSpeaker = null;
            // The teacher comes from getTeacherSpeaker, which may be the mock teacher; anyone else
            // is looked up by uid. A miss is logged with the incoming room info as JSON, and the
            // flow goes on with a null speaker.
            if (getRoomInfo().getLargeUid() == getRoomInfo().getTeacherId()) {
                videoSpeaker = getRoomInfo().getTeacherSpeaker();
            } else {
                videoSpeaker = getRoomInfo().getSpeakerByUid(getRoomInfo().getLargeUid());
            }

            if (videoSpeaker == null) {
                String newRoomInfoStr = JsonUtils2.toJson(newRoomInfo);
                VideoLog.logBigSpeakerNull(episode.getId(), getRoomInfo().getLargeUid(), newRoomInfoStr);
            }

            boolean isVideoMic = EpisodeFeatures.isVideoMic(episode);
            // 更新大头像
            if (isVideoMic) {
                videoController.setCurrentSpeaker(videoSpeaker);

                boolean isTeacherVideoClosed = videoSpeaker == null || !videoSpeaker.isVideoOpen();
                // The first sync enters picture-in-picture when the teacher video is closed; later
                // syncs only leave it when video opens and never re-enter it here. E.g. a first
                // sync with video off turns it on, and a later sync with video on turns it off.
                if (firstSync) {
                    playerCallback.setPipMode(isTeacherVideoClosed);
                    firstSync = false;
                } else if (!isTeacherVideoClosed && playerCallback.isPipMode()) {
                    playerCallback.setPipMode(false);
                }
            } else if (getRoomInfo().getVideoStyle() == 1
                    || getRoomInfo().getVideoStyle() == 2
                    || getRoomInfo().getVideoStyle() == 3) {
                if (episode.getLiveConfig() != null
                        && episode.getLiveConfig().isTeacherMultiChannel()) {
                    if (engine instanceof LiveEngine) {
                        // The earlier pending display is cancelled first, so when updates arrive
                        // within 3 seconds only the last speaker is shown. The multi-channel paths
                        // pass false to showSpeaker, the single-channel path passes true.
                        disposeTeacherTimer();
                        final Speaker finalVideoSpeaker = videoSpeaker;
                        teacherTimerDisposable = ApiObservable.timer(3000, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(MainScheduler.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) {
                                        videoController.showSpeaker(finalVideoSpeaker, false);
                                        disposeTeacherTimer();
                                    }
                                });
                    } else {
                        videoController.showSpeaker(videoSpeaker, false);
                    }
                } else {
                    videoController.showSpeaker(videoSpeaker, true);
                }
            }
        } else {
            // With no large speaker, any pending delayed display is cancelled so it cannot fire
            // after the reset.
            disposeTeacherTimer();
            videoController.resetSpeaker();
        }
        // Status callbacks to the video controller go out only while the mic is open.
        if (getRoomInfo().isMicOpen()) {
            videoController.updateSpeakerStatus(getRoomInfo().getMicMode(),
                    getRoomInfo().isVideoMicOpen(),
                    getRoomInfo().getCurrSpeaker());
            videoController.onRoomStatus(newRoomInfo);
            videoController.onRoomInfo(newRoomInfo);
        }
    }
}
