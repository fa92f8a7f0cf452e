/*
 * Shows the mic queue in landscape and moves the current speaker into a separate panel inflated
 * into the given container, switching that panel between an avatar card and a small video card.
 * updateSpeaker stores the speaker and picks a card from the speaker's flags and manualSwitch. It
 * wires both cards' state buttons, then binds a single MicStatusHelper. showAvatarView and
 * showVideoView swap card visibility and repoint that helper's volume view at the visible card.
 * onVideoFrame draws a frame only when its user id matches the speaker last passed to
 * updateSpeaker.
 */
package com.vallenix.android.module.video.play.page.common.chat.mic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.VideoChatLandTeacherViewBinding;
import com.vallenix.android.truman.common.data.Speaker;
import com.vallenix.android.truman.common.data.YUVData;
import com.vallenix.android.ui.audio.AudioVolumeView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.Consumer;
import unnamed.DensityUtil;
import unnamed.LifecycleListener;
import unnamed.MicQueueView;
import unnamed.MicStatusHelper;
import unnamed.StringUtils2;
import unnamed.ViewFragments;

/**
 * Landscape mic-queue view. The current-speaker panel lives in teacherBinding and switches between an
 * avatar card and a small video card. manualSwitch records a user choice of the avatar, and it
 * overrides an open video in updateSpeaker.
 */
public abstract class MicLandBaseView extends MicQueueView implements LifecycleListener {
    public boolean manualSwitch = false;
    public ViewGroup container;
    public MicStatusHelper renderHelper;
    public VideoChatLandTeacherViewBinding teacherBinding;
    public Speaker currentSpeaker;

    public MicLandBaseView(Context context, MicBasePresenter presenter, ViewGroup container) {
        super(context, presenter);
        this.container = container;
        // The panel is attached to container, so updateSpeaker can hide or show the whole panel by
        // toggling container's visibility.
        teacherBinding = VideoChatLandTeacherViewBinding.inflate(LayoutInflater.from(context), container, true);
        binding.portTeacherArea.setVisibility(View.GONE);
        binding.queueRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item gets 9dp on both sides; the first adapter position gets 9dp on top
                // and later items 12dp, so three rows get top offsets of 9, 12 and 12dp.
                int pos = parent.getChildAdapterPosition(view);
                outRect.left = DensityUtil.dp(9);
                outRect.right = DensityUtil.dp(9);
                if (pos == 0) {
                    outRect.top = DensityUtil.dp(9);
                } else {
                    outRect.top = DensityUtil.dp(12);
                }
            }
        });
        // Ties this view to the lifecycle of the presenter's activity through the
        // LifecycleListener interface.
        ViewFragments.observeLifecycle(presenter.activity, this);
    }

    @Override
    public void showSpeakingTime(Speaker speaker, int pos) {
        // The user row is inflated only when currUser is empty; later calls reuse that child and
        // only re-render its contents.
        if (binding.currUser.getChildCount() == 0) {
            LayoutInflater.from(context).inflate(R.layout.video_chat_mic_user_land_view, binding.currUser);
        }
        binding.currUser.setVisibility(View.VISIBLE);

        boolean videoMicOpen = presenter.getRoomInfo().isVideoMicOpen();
        renderMicUser(binding.currUser, speaker, videoMicOpen, speaker.isVideoOpen(), pos, "发言倒计时：");
    }

    @Override
    public void onManualSwitch() {
        manualSwitch = true;
        showAvatarView();
    }

    @Override
    public void onManualSwitchReset() {
        manualSwitch = false;
        showVideoView();
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void onGroupNameChanged(String name) {
        // ScrambleMicHelper's countdown calls this every second with the elapsed speaking time,
        // and the text goes into the small video card's label.
        if (container == null) {
            return;
        }
        teacherBinding.smallVideoSpeakingTime.setText(name);
    }

    @Override
    public void updateTeacherGroupName(String groupName, boolean enable) {
        // An empty name hides the label and leaves its old text and color in place.
        if (StringUtils2.isEmpty(groupName)) {
            teacherBinding.groupMicTeacherGroupName.setVisibility(View.GONE);
            return;
        }

        teacherBinding.groupMicTeacherGroupName.setText(groupName);
        // Enabled names are drawn white and disabled ones in a muted color; the enabled flag is
        // also set on the view.
        teacherBinding.groupMicTeacherGroupName.setTextColor(Color.parseColor(enable ? "#FFFFFF" : "#636E92"));
        teacherBinding.groupMicTeacherGroupName.setEnabled(enable);
        teacherBinding.groupMicTeacherGroupName.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateSpeaker(Speaker speaker, boolean showMicState, final Consumer<Boolean> displayOrHide) {
        // Stored before the null check, so a null speaker also clears it, and onVideoFrame then
        // draws no frames.
        this.currentSpeaker = speaker;
        if (speaker == null) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        teacherBinding.teacherInfoName.setText(speaker.getName());
        teacherBinding.teacherInfoVideoState.setVisibility(showMicState ? View.VISIBLE : View.GONE);
        // With a callback, the avatar card's button passes true. Without one, it clears
        // manualSwitch and calls onManualSwitchReset, which shows the video card.
        teacherBinding.teacherInfoVideoState.setOnClickListener(v -> {
            if (displayOrHide != null) {
                displayOrHide.accept(true);
            } else {
                manualSwitch = false;
                MicLandBaseView.this.onManualSwitchReset();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        teacherBinding.smallVideo.setYuvVisible(speaker.isVideoOpen());
        // The video card's button passes false to the callback, or without one calls
        // onManualSwitch, which shows the avatar card.
        teacherBinding.smallVideoVideoState.setOnClickListener(v -> {
            if (displayOrHide != null) {
                displayOrHide.accept(false);
            } else {
                onManualSwitch();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // All four conditions must hold. For example, mic state shown, video open and not filtered
        // but manualSwitch true still gives the avatar card.
        boolean showVideoView = showMicState && speaker.isVideoOpen() && !speaker.isVideoFiltered() && !manualSwitch;
        AudioVolumeView audioVolumeView = null;
        if (showVideoView) {
            showVideoView();
            audioVolumeView = teacherBinding.smallVideoAudioState;
        }else{
            showAvatarView();
            audioVolumeView = teacherBinding.teacherInfoAudioState;
        }
        // 防止重复创建
        if (renderHelper == null) {
            renderHelper = new MicStatusHelper(audioVolumeView, presenter.getEngine());
        }
        renderHelper.setSpeaker(speaker);
    }

    public void showAvatarView() {
        teacherBinding.teacherInfoContainer.setVisibility(View.VISIBLE);
        teacherBinding.smallVideoContainer.setVisibility(View.GONE);
        // renderHelper is null until the first updateSpeaker, so switching earlier changes only
        // the cards.
        if (renderHelper != null) {
            renderHelper.setVolumeView(teacherBinding.teacherInfoAudioState);
        }
    }

    public void showVideoView() {
        teacherBinding.teacherInfoContainer.setVisibility(View.GONE);
        teacherBinding.smallVideoContainer.setVisibility(View.VISIBLE);
        if (renderHelper != null) {
            renderHelper.setVolumeView(teacherBinding.smallVideoAudioState);
        }
    }

    @Override
    public void onVideoFrame(int userId, YUVData.Frame frame) {
        // Frames from any user other than the stored speaker are dropped, as are all frames while
        // no speaker is set.
        if (currentSpeaker != null && currentSpeaker.getId() == userId) {
            teacherBinding.smallVideo.renderFrame(frame);
        }
    }
}
