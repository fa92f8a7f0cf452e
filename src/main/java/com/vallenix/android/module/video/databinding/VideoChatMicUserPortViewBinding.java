/*
 * Binds the children of the video_chat_mic_user_port_view layout, the same eight ids and view
 * types the other mic-user binding uses, to final typed fields. It has only bind and no inflate,
 * so the caller must supply a view tree that already holds these ids. The root is kept as a plain
 * View and never cast, so any root type is accepted as long as every child is found.
 */
package com.vallenix.android.module.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.module.video.R;
import com.vallenix.android.ui.audio.AudioVolumeView;

import unnamed.ViewBinding2;

public final class VideoChatMicUserPortViewBinding implements ViewBinding2 {
  @NonNull
  public final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView groupMicTeacher;

  @NonNull
  public final AudioVolumeView micUserAudioAnimStatus;

  @NonNull
  public final View micUserAudioArea;

  @NonNull
  public final View micUserBg;

  @NonNull
  public final TextView micUserCountdown;

  @NonNull
  public final TextView micUserName;

  @NonNull
  public final ImageView micUserVideoState;

  public VideoChatMicUserPortViewBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull TextView groupMicTeacher, @NonNull AudioVolumeView micUserAudioAnimStatus,
      @NonNull View micUserAudioArea, @NonNull View micUserBg, @NonNull TextView micUserCountdown,
      @NonNull TextView micUserName, @NonNull ImageView micUserVideoState) {
    // Stores references only; no lookup or validation happens in the constructor.
    this.rootView = rootView;
    this.divider = divider;
    this.groupMicTeacher = groupMicTeacher;
    this.micUserAudioAnimStatus = micUserAudioAnimStatus;
    this.micUserAudioArea = micUserAudioArea;
    this.micUserBg = micUserBg;
    this.micUserCountdown = micUserCountdown;
    this.micUserName = micUserName;
    this.micUserVideoState = micUserVideoState;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns exactly the view passed to bind, typed as View.
    return rootView;
  }

  @NonNull
  public static VideoChatMicUserPortViewBinding bind(@NonNull View rootView) {
    // Tracks the id under test so the error below can name whichever lookup failed first.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_mic_teacher;
      TextView groupMicTeacher = (TextView) rootView.findViewById(id);
      if (groupMicTeacher == null) {
        break missingId;
      }

      id = R.id.mic_user_audio_anim_status;
      // A view of another class registered under this id throws ClassCastException instead of the
      // missing-view error.
      AudioVolumeView micUserAudioAnimStatus = (AudioVolumeView) rootView.findViewById(id);
      if (micUserAudioAnimStatus == null) {
        break missingId;
      }

      id = R.id.mic_user_audio_area;
      View micUserAudioArea = rootView.findViewById(id);
      if (micUserAudioArea == null) {
        break missingId;
      }

      id = R.id.mic_user_bg;
      View micUserBg = rootView.findViewById(id);
      if (micUserBg == null) {
        break missingId;
      }

      id = R.id.mic_user_countdown;
      TextView micUserCountdown = (TextView) rootView.findViewById(id);
      if (micUserCountdown == null) {
        break missingId;
      }

      id = R.id.mic_user_name;
      TextView micUserName = (TextView) rootView.findViewById(id);
      if (micUserName == null) {
        break missingId;
      }

      id = R.id.mic_user_video_state;
      ImageView micUserVideoState = (ImageView) rootView.findViewById(id);
      if (micUserVideoState == null) {
        break missingId;
      }

      // rootView goes in uncast, unlike the bindings whose root field is a ConstraintLayout.
      return new VideoChatMicUserPortViewBinding(rootView, divider, groupMicTeacher,
          micUserAudioAnimStatus, micUserAudioArea, micUserBg, micUserCountdown, micUserName,
          micUserVideoState);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
