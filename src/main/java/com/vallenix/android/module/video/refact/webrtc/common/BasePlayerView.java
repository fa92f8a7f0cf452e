/*
 * Drives the shared player layout of a live room. It inflates VideoPlayerViewBinding into the
 * given root and switches among the cover, the keynote and the big speaker video as callbacks
 * arrive. showSpeaker, setCurrentSpeaker and resetSpeaker set currentSpeaker, speakerState and
 * mainVideoOff. shouldShowVideo reads them, and updateVideoVisibility uses it to decide whether
 * the cover is hidden. The landscape top-message strip depends on lastMessage, screenMode and a
 * per-episode preference read through micPresenter. The fullscreen cart buttons follow
 * isFullscreen and are refreshed when orientation or fullscreenEnabled changes. Some callbacks are
 * forwarded to PlayerPresenterUpdates and RoomEventHandler.
 */
package com.vallenix.android.module.video.refact.webrtc.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.VideoPlayerViewBinding;
import com.vallenix.android.module.video.play.page.common.chat.mic.MicBasePresenter;
import com.vallenix.android.module.video.play.view.keynote.KeynotePresenter;
import com.vallenix.android.truman.common.data.Message;
import com.vallenix.android.truman.common.data.RoomInfo;
import com.vallenix.android.truman.common.data.Speaker;
import com.vallenix.android.truman.common.data.YUVData;
import com.vallenix.android.truman.engine.BaseEngine;
import com.vallenix.android.ui.audio.AudioVolumeView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AccountManager;
import unnamed.BooleanPreferenceStore;
import unnamed.Callback;
import unnamed.ChatMessageUtils;
import unnamed.DateUtils;
import unnamed.DimenUtils;
import unnamed.LifecycleObserver;
import unnamed.MarkRenderer;
import unnamed.MicStatusHelper;
import unnamed.PlayerPresenterUpdates;
import unnamed.PlayerViewListener;
import unnamed.ReplayBottomBarView;
import unnamed.RoomEventHandler;
import unnamed.OrientationAware;
import unnamed.TimeFormatter;
import unnamed.ViewHelper;
import unnamed.ViewUtils;

public abstract class BasePlayerView implements PlayerPresenter.PlayerCallback, OrientationAware, LifecycleObserver, ReplayBottomBarView, PlayerViewListener {
    public View rootView;
    // 声音音量view
    public MicStatusHelper micStatusHelper;
    // 当前说话者信息
    public Speaker currentSpeaker;
    // 0: 无发言者; 1、2: 有发言者
    public int speakerState = 0;
    // 视频是否关闭
    public boolean mainVideoOff = false;

    public Callback<Void> switchCallback;
    /**
     * Set true only by onPlayerReset. Together with videoShown, which is set when the keynote
     * loads, it hides the cover when no speaker video is shown.
     */
    public boolean videoAvailable = false;

    public KeynotePresenter keynotePresenter;
    public MicBasePresenter micPresenter;
    public MarkRenderer lifecycleOwner;
    public Message lastMessage;
    public int screenMode;

    public boolean videoShown = false;
    public boolean fullscreenEnabled = false;
    public VideoPlayerViewBinding binding;

    public BasePlayerView(MarkRenderer lifecycleOwner, ViewGroup rootView) {
        // The inflated views are added under rootView, and every view this class touches is
        // reached through binding.
        binding = VideoPlayerViewBinding.inflate(LayoutInflater.from(rootView.getContext()), rootView);

        this.rootView = rootView;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * With a speaker and mainVideoOff false the cover is hidden. Otherwise it stays visible unless
     * both videoAvailable and videoShown are true.
     */
    public final void updateVideoVisibility() {
        if (shouldShowVideo()) {
            binding.coverContainer.setVisibility(View.GONE);
        } else {
            binding.coverContainer.setVisibility(videoAvailable && videoShown ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onOrientationChanged(int role) {
        // The cart buttons are refreshed because isFullscreen may have changed. In portrait the
        // strip is hidden but lastMessage is kept, so it can return in landscape.
        screenMode = role;
        binding.keynote.setScreenMode(role);
        reapplySwitchCallback(isFullscreen());

        if (ViewUtils.isLandscapeOrientation(screenMode)) {
            updateMessageButton();
        } else {
            setTopMessageVisible(false);
        }
    }

    /**
     * Both cart views follow isFullscreen, but only the animated one gets the click listener.
     * Calling this again replaces that listener.
     */
    public void setSwitchCallback(Callback<Void> switchCallback) {
        this.switchCallback = switchCallback;
        binding.shoppingCartFullscreenCart.setVisibility(isFullscreen() ? View.VISIBLE : View.GONE);
        binding.shoppingCartFullscreenCartAnime.setVisibility(isFullscreen() ? View.VISIBLE : View.GONE);
        binding.shoppingCartFullscreenCartAnime.setOnClickListener((view) -> {
            if (switchCallback != null) {
                switchCallback.accept(null);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public void setFullscreenEnabled(boolean fullscreenEnabled) {
        this.fullscreenEnabled = fullscreenEnabled;
        reapplySwitchCallback(isFullscreen());
    }

    public boolean isFullscreen() {
        // Requires both a landscape configuration and fullscreenEnabled.
        return ViewUtils.isLandscape(rootView.getResources()) && fullscreenEnabled;
    }

    public void setMicPresenter(MicBasePresenter micPresenter) {
        this.micPresenter = micPresenter;

    }

    /**
     * Only ever shows or hides the strip when the per-episode switch is on. For episode 42 the key
     * is "scroll.message.switch.42", defaulting to true. With the switch off, or no micPresenter,
     * the strip's visibility is left as it was.
     */
    public void updateMessageButton() {
        if (micPresenter == null) {
            return;
        }
        boolean showTopMessage =
                BooleanPreferenceStore.get("video", String.format("%s%s", "scroll.message.switch.", micPresenter.getEpisode().getId()), true);
        if (!showTopMessage) {
            return;
        }
        boolean showMessage = lastMessage != null && ViewUtils.isLandscapeOrientation(screenMode);
        binding.landTopMessageArea.setVisibility(showMessage ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs only when a callback was set, and re-derives cart visibility from isFullscreen() rather
     * than from the argument.
     */
    public void reapplySwitchCallback(boolean isFullscreen) {
        if (switchCallback != null) {
            setSwitchCallback(switchCallback);
        }
    }

    /**
     * true shows bigVideo over the keynote, and false the reverse. mainVideoOff always ends as the
     * opposite of videoMode, and the switch icon is only updated while the switch is visible.
     */
    public void setMainVideoMode(boolean videoMode) {
        mainVideoOff = !videoMode;
        binding.bigVideo.setVisibility(videoMode ? View.VISIBLE : View.GONE);
        binding.keynote.setVisibility(videoMode ? View.GONE : View.VISIBLE);
        if (binding.micPptVideoSwitch.getVisibility() == View.VISIBLE) {
            binding.micPptVideoSwitch.setImageResource(videoMode
                    ? R.drawable.video_mic_switch_video_mode
                    : R.drawable.video_mic_switch_ppt_mode);
        }

        updateVideoVisibility();
    }

    public final void updateMicStatus(ViewHelper helper, Speaker speaker) {
        // Created once, on the first call, with the first helper's mic-status view and
        // micPresenter's engine. micPresenter must therefore be set before any speaker update, and
        // later calls only change the speaker.
        if (micStatusHelper == null) {
            micStatusHelper =
                    new MicStatusHelper((AudioVolumeView) helper.findView(R.id.player_mic_curr_speaker_mic_status),
                            micPresenter.getEngine());

        }
        micStatusHelper.setSpeaker(speaker);
    }

    @Override
    public void onChatMessage(Message msg) {
        lastMessage = msg;
        binding.landTopMessage.setText(ChatMessageUtils.getRolePrefix(msg));
        updateMessageButton();
    }

    @Override
    public void updateMicCount(int count) {
        // Clears drawn strokes and graphs. Passing true to setTopMessageVisible drops the stored
        // message and hides the strip.
        binding.keynote.clearStrokes();
        binding.keynote.clearGraphs();
        setTopMessageVisible(true);
    }

    @Override
    public void setTopMessageVisible(boolean visible) {
        // true clears the stored message and its text, and either value hides the area. The strip
        // reappears only through updateMessageButton.
        if (visible) {
            lastMessage = null;
            binding.landTopMessage.setText("");
        }
        binding.landTopMessageArea.setVisibility(View.GONE);
    }

    @Override
    public void onRoomJoined(String kePrefix, Episode episode, BaseEngine engine) {
        // getKeynoteId and getKeynotePage dereference keynotePresenter, so they must only be
        // called after this has run.
        keynotePresenter = new KeynotePresenter(binding.keynote.getContext(), lifecycleOwner, kePrefix, episode, engine,
                binding.keynote, new KeynotePresenter.PresenterCallback() {
            @Override
            public void onLoadSuccess() {
                // A loaded keynote lets updateVideoVisibility hide the cover once onPlayerReset
                // has also fired.
                videoShown = true;
                updateVideoVisibility();
            }

            @Override
            public void onLoadFailure() {
                DimenUtils.showToast("课件下载失败");
            }

            @Override
            public void onLoadStart() {
            }
        });
    }

    @Override
    public String getKeynoteId() {
        return keynotePresenter.getFilePath();
    }

    @Override
    public void updateSpeakerStatus(int speakerState, boolean showVideo, Speaker currentSpeaker) {
        // Works from the arguments, not the fields. A null speaker hides the container whatever
        // the state.
        if (currentSpeaker == null) {
            binding.micCurrSpeakerContainer.setVisibility(View.GONE);
            return;
        }
        if (speakerState == 1) {
            ViewHelper helper = new ViewHelper(binding.micCurrSpeakerContainer);
            helper.setVisibility(R.id.player_mic_curr_speaker_mic_status, View.VISIBLE);
            helper.setVisibility(R.id.player_mic_curr_speaker_camera_status, View.GONE);
            // For micId 0 this reads "1. <name> 发言中...", with "我" shown when the speaker is the
            // current account.
            helper.setText(R.id.player_mic_curr_speaker_name,
                    String.format("%s. %s 发言中...", currentSpeaker.getMicId() + 1,
                            (AccountManager.isCurrentUser(currentSpeaker.getId())
                                    ? "我"
                                    : currentSpeaker.getName())));
            binding.micCurrSpeakerContainer.setVisibility(View.VISIBLE);

            updateMicStatus(helper, currentSpeaker);
        } else if (speakerState == 0) {
            ViewHelper helper = new ViewHelper(binding.micCurrSpeakerContainer);
            // The camera icon replaces the mic indicator only when showVideo is true and the
            // speaker's camera is open.
            if (showVideo && currentSpeaker.isVideoOpen()) {
                helper.setVisibility(R.id.player_mic_curr_speaker_mic_status, View.GONE);
                helper.setVisibility(R.id.player_mic_curr_speaker_camera_status, View.VISIBLE);
                helper.setImageResource(R.id.player_mic_curr_speaker_camera_status,
                        R.drawable.video_player_curr_mic_video_on);
            } else {
                helper.setVisibility(R.id.player_mic_curr_speaker_mic_status, View.VISIBLE);
                helper.setVisibility(R.id.player_mic_curr_speaker_camera_status, View.GONE);
            }

            helper.setText(R.id.player_mic_curr_speaker_name,
                    (AccountManager.isCurrentUser(currentSpeaker.getId()) ? "我的发言" : currentSpeaker.getName()));
            binding.micCurrSpeakerContainer.setVisibility(View.VISIBLE);
            updateMicStatus(helper, currentSpeaker);
        } else {
            binding.micCurrSpeakerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void resetSpeaker() {
        // Returns to keynote-as-main with no speaker. Cover visibility is not recomputed here.
        currentSpeaker = null;
        speakerState = 0;
        mainVideoOff = false;
        binding.bigVideo.setYuvVisible(false);
        binding.micPptVideoSwitch.setVisibility(View.GONE);
        binding.bigVideo.setVisibility(View.GONE);
        binding.keynote.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlayerReset() {
        videoAvailable = true;
        updateVideoVisibility();
    }

    @Override
    public void onVideoFrame(int userId, YUVData.Frame frame) {
        // Frames from anyone other than the current speaker are dropped.
        if (currentSpeaker != null && userId == currentSpeaker.getId()) {
            binding.bigVideo.renderFrame(frame);
        }
    }

    @Override
    public int getSpeakerId() {
        // 0 stands for no speaker.
        return currentSpeaker == null ? 0 : currentSpeaker.getId();
    }

    @Override
    public void setCurrentSpeaker(Speaker currentSpeaker) {
        // A null speaker is accepted and counts as video off, while speakerState still becomes 2.
        this.currentSpeaker = currentSpeaker;
        speakerState = 2;
        boolean videoOn = currentSpeaker != null && currentSpeaker.isVideoOpen();
        binding.bigVideo.setYuvVisible(videoOn);
        showSpeakerVideo(videoOn);
    }

    /**
     * Keeps a keynote mode chosen earlier. A speaker without video shows the keynote but does not
     * change mainVideoOff, so video becomes the main view once the camera turns on.
     */
    private void showSpeakerVideo(boolean videoOn) {
        // Trace: with mainVideoOff false and videoOn false, setMainVideoMode(false) sets it true,
        // and the restore puts it back to false. With videoOn true it is left as setMainVideoMode
        // set it.
        boolean chosenOff = mainVideoOff;
        setMainVideoMode(videoOn && !mainVideoOff);
        if (!videoOn) {
            mainVideoOff = chosenOff;
        }
    }

    public final boolean shouldShowVideo() {
        // For example, state 1 with mainVideoOff false returns true and hides the cover.
        return speakerState > 0 && !mainVideoOff;
    }

    public int getKeynotePage() {
        return keynotePresenter.getPageIndex();
    }

    public View getVideoImageView() {
        return binding.keynote.getImageView();
    }

    @Override
    public void onEpisodeChanged(Episode episode) {
        binding.coverTitle.setText(episode.getTitle());
        // episode.getTeacher() must be non-null. The time line reads "上课时间: <date> <start>-<end>".
        binding.coverTeacherName.setText(episode.getTeacher().getName());
        String classTime = String.format("上课时间: %s %s-%s", DateUtils.formatDate(episode.getStartTime()),
                TimeFormatter.formatTime(episode.getStartTime()), TimeFormatter.formatTime(episode.getEndTime()));
        binding.coverTime.setText(classTime);

        updateVideoVisibility();
    }

    @Override
    public void showSpeaker(Speaker speaker, boolean isLecturer) {
        currentSpeaker = speaker;
        speakerState = 1;
        boolean videoOn = currentSpeaker != null && currentSpeaker.isVideoOpen();
        binding.bigVideo.setYuvVisible(videoOn);
        showSpeakerVideo(videoOn);
        // For a non-lecturer the switch's visibility and listener are left as they were.
        if (isLecturer) {
            binding.micPptVideoSwitch.setVisibility(View.VISIBLE);
            binding.micPptVideoSwitch.setOnClickListener((view) -> {
                // Passing the current mainVideoOff flips the mode: off becomes video, and video
                // becomes keynote.
                setMainVideoMode(mainVideoOff);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    @Override
    public void setUserCount(int userCount) {
        // Delegated; the view passes itself along with the count.
        PlayerPresenterUpdates.setState(this, userCount);
    }

    @Override
    public void setPlaybackEnabled(boolean started) {
        // Passes the inverse of started as the muted flag.
        PlayerPresenterUpdates.setMuted(this, !started);
    }

    @Override
    public void onRoomStatus(RoomInfo roomInfo) {
        // Room status is handed to onRoomJoin, while onRoomInfo below goes to onRoomLeave.
        RoomEventHandler.onRoomJoin(this, roomInfo);
    }

    @Override
    public void onRoomInfo(RoomInfo roomInfo) {
        RoomEventHandler.onRoomLeave(this, roomInfo);
    }

    @Override
    public void showTeacher(Teacher teacher) {
        // Delegated; the view passes itself along with the teacher.
        PlayerPresenterUpdates.setTeacher(this, teacher);
    }
}
