/*
 * Binds the video_chat_land_teacher_view layout to typed references for twelve child views, plus
 * its ConstraintLayout root. Their ids fall by prefix into a small_video group and a teacher_info
 * group, each with its own AudioVolumeView and state icon. inflate builds the view tree and hands
 * it to bind, which looks up each child in a fixed order. The first absent id stops the search and
 * is named in the thrown exception, so only a full set reaches the constructor.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.play.view.yuvplayer.YUVVideoView;
import com.vallenix.android.ui.audio.AudioVolumeView;

import unnamed.ViewBinding2;

public final class VideoChatLandTeacherViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView groupMicTeacherGroupName;

  @NonNull
  public final YUVVideoView smallVideo;

  @NonNull
  public final AudioVolumeView smallVideoAudioState;

  @NonNull
  public final View smallVideoBottomShadow;

  @NonNull
  public final ConstraintLayout smallVideoContainer;

  @NonNull
  public final TextView smallVideoSpeakingTime;

  @NonNull
  public final ImageView smallVideoVideoState;

  @NonNull
  public final View teacherDivider;

  @NonNull
  public final AudioVolumeView teacherInfoAudioState;

  @NonNull
  public final ConstraintLayout teacherInfoContainer;

  @NonNull
  public final TextView teacherInfoName;

  @NonNull
  public final ImageView teacherInfoVideoState;

  /**
   * Parameter order matches bind's lookup order. Each argument is expected to be the non-null view
   * found there, and the constructor itself does no checking.
   */
  public VideoChatLandTeacherViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView groupMicTeacherGroupName, @NonNull YUVVideoView smallVideo,
      @NonNull AudioVolumeView smallVideoAudioState, @NonNull View smallVideoBottomShadow,
      @NonNull ConstraintLayout smallVideoContainer, @NonNull TextView smallVideoSpeakingTime,
      @NonNull ImageView smallVideoVideoState, @NonNull View teacherDivider,
      @NonNull AudioVolumeView teacherInfoAudioState, @NonNull ConstraintLayout teacherInfoContainer,
      @NonNull TextView teacherInfoName, @NonNull ImageView teacherInfoVideoState) {
    this.rootView = rootView;
    this.groupMicTeacherGroupName = groupMicTeacherGroupName;
    this.smallVideo = smallVideo;
    this.smallVideoAudioState = smallVideoAudioState;
    this.smallVideoBottomShadow = smallVideoBottomShadow;
    this.smallVideoContainer = smallVideoContainer;
    this.smallVideoSpeakingTime = smallVideoSpeakingTime;
    this.smallVideoVideoState = smallVideoVideoState;
    this.teacherDivider = teacherDivider;
    this.teacherInfoAudioState = teacherInfoAudioState;
    this.teacherInfoContainer = teacherInfoContainer;
    this.teacherInfoName = teacherInfoName;
    this.teacherInfoVideoState = teacherInfoVideoState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoChatLandTeacherViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoChatLandTeacherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params for the root; the flag below
    // decides whether the view is added.
    View root = inflater.inflate(R.layout.video_chat_land_teacher_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoChatLandTeacherViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order from group_mic_teacher_group_name to teacher_info_video_state.
    // For example, if small_video_container and teacher_info_name are both absent, id equals
    // R.id.small_video_container when the block is left, so only that name appears in the message.
    missingId: {
      id = R.id.group_mic_teacher_group_name;
      TextView groupMicTeacherGroupName = rootView.findViewById(id);
      if (groupMicTeacherGroupName == null) {
        break missingId;
      }

      id = R.id.small_video;
      // The result is assigned to a YUVVideoView, so if the view with this id is another class,
      // the implied cast throws ClassCastException instead of taking the missing-view path.
      YUVVideoView smallVideo = rootView.findViewById(id);
      if (smallVideo == null) {
        break missingId;
      }

      id = R.id.small_video_audio_state;
      // Both audio-state lookups assign to AudioVolumeView, so each id must belong to that class
      // in the layout, or the same cast failure occurs.
      AudioVolumeView smallVideoAudioState = rootView.findViewById(id);
      if (smallVideoAudioState == null) {
        break missingId;
      }

      id = R.id.small_video_bottom_shadow;
      View smallVideoBottomShadow = rootView.findViewById(id);
      if (smallVideoBottomShadow == null) {
        break missingId;
      }

      id = R.id.small_video_container;
      ConstraintLayout smallVideoContainer = rootView.findViewById(id);
      if (smallVideoContainer == null) {
        break missingId;
      }

      id = R.id.small_video_speaking_time;
      TextView smallVideoSpeakingTime = rootView.findViewById(id);
      if (smallVideoSpeakingTime == null) {
        break missingId;
      }

      id = R.id.small_video_video_state;
      ImageView smallVideoVideoState = rootView.findViewById(id);
      if (smallVideoVideoState == null) {
        break missingId;
      }

      id = R.id.teacher_divider;
      View teacherDivider = rootView.findViewById(id);
      if (teacherDivider == null) {
        break missingId;
      }

      id = R.id.teacher_info_audio_state;
      AudioVolumeView teacherInfoAudioState = rootView.findViewById(id);
      if (teacherInfoAudioState == null) {
        break missingId;
      }

      id = R.id.teacher_info_container;
      ConstraintLayout teacherInfoContainer = rootView.findViewById(id);
      if (teacherInfoContainer == null) {
        break missingId;
      }

      id = R.id.teacher_info_name;
      TextView teacherInfoName = rootView.findViewById(id);
      if (teacherInfoName == null) {
        break missingId;
      }

      id = R.id.teacher_info_video_state;
      ImageView teacherInfoVideoState = rootView.findViewById(id);
      if (teacherInfoVideoState == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all twelve lookups pass; a different
      // root type throws ClassCastException.
      return new VideoChatLandTeacherViewBinding((ConstraintLayout) rootView,
          groupMicTeacherGroupName, smallVideo, smallVideoAudioState, smallVideoBottomShadow,
          smallVideoContainer, smallVideoSpeakingTime, smallVideoVideoState, teacherDivider,
          teacherInfoAudioState, teacherInfoContainer, teacherInfoName, teacherInfoVideoState);
    }
    // getResourceName turns the stored integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
