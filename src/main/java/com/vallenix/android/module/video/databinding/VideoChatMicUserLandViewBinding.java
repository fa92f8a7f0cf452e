/*
 * Holds final, typed references to the eight named children of the video_chat_mic_user_land_view
 * layout and to its ConstraintLayout root. Either inflate creates the layout and passes its root
 * to bind, or a caller runs bind on a tree it already has. bind looks each child up by id in a
 * fixed order and builds the binding only when all of them are found. The fields are set once in
 * the constructor, so the binding keeps the views that existed when bind ran.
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
import com.vallenix.android.ui.audio.AudioVolumeView;

import unnamed.ViewBinding2;

public final class VideoChatMicUserLandViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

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

  /**
   * Only stores the views it is given; bind is the path that checks that none are missing before
   * calling it.
   */
  public VideoChatMicUserLandViewBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView groupMicTeacher, @NonNull AudioVolumeView micUserAudioAnimStatus,
      @NonNull View micUserAudioArea, @NonNull View micUserBg, @NonNull TextView micUserCountdown,
      @NonNull TextView micUserName, @NonNull ImageView micUserVideoState) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoChatMicUserLandViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoChatMicUserLandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attachToRoot false so its layout params apply, while adding is done by
    // the explicit addView below; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.video_chat_mic_user_land_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoChatMicUserLandViewBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup being tried, so after a break it names the first view
    // that was missing.
    int id;
    // Any failed lookup breaks out of this block to the error path; only passing every check
    // reaches the return.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_mic_teacher;
      // If a view with this id exists but is not a TextView, the cast throws ClassCastException
      // rather than the missing-view error.
      TextView groupMicTeacher = (TextView) rootView.findViewById(id);
      if (groupMicTeacher == null) {
        break missingId;
      }

      id = R.id.mic_user_audio_anim_status;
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

      // The root is cast to ConstraintLayout only here, so a root of another type fails after
      // every child was already found.
      return new VideoChatMicUserLandViewBinding((ConstraintLayout) rootView, divider,
          groupMicTeacher, micUserAudioAnimStatus, micUserAudioArea, micUserBg, micUserCountdown,
          micUserName, micUserVideoState);
    }
    // Example: if only mic_user_countdown is absent, the first five lookups succeed, id is
    // R.id.mic_user_countdown, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
