/*
 * Binds the video_chat_mic_view layout, a ConstraintLayout root holding a queue RecyclerView, an
 * empty-queue TextView, a status button with its background, and two nested ConstraintLayouts.
 * inflate builds the layout and delegates to bind, which resolves the six children in declaration
 * order and fails on the first absent one. Field names drop the chat_mic_ prefix that the ids
 * carry, so R.id.chat_mic_status_btn ends up in statusBtn.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

public final class VideoChatMicViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout currUser;

  @NonNull
  public final ConstraintLayout portTeacherArea;

  @NonNull
  public final TextView queueEmpty;

  @NonNull
  public final RecyclerView queueRecyclerView;

  @NonNull
  public final TextView statusBtn;

  @NonNull
  public final ConstraintLayout statusBtnBg;

  /**
   * Parameter order must match what bind passes; swapping two same-typed arguments such as
   * currUser and portTeacherArea would still compile but store the wrong views.
   */
  public VideoChatMicViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout currUser, @NonNull ConstraintLayout portTeacherArea,
      @NonNull TextView queueEmpty, @NonNull RecyclerView queueRecyclerView,
      @NonNull TextView statusBtn, @NonNull ConstraintLayout statusBtnBg) {
    this.rootView = rootView;
    this.currUser = currUser;
    this.portTeacherArea = portTeacherArea;
    this.queueEmpty = queueEmpty;
    this.queueRecyclerView = queueRecyclerView;
    this.statusBtn = statusBtn;
    this.statusBtnBg = statusBtnBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoChatMicViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, for a root that is added to a container elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoChatMicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is left to the addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.video_chat_mic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoChatMicViewBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that the failure path can report it.
    int id;
    missingId: {
      // findViewById searches the whole subtree of rootView and returns the first view carrying
      // this id.
      id = R.id.chat_mic_curr_user;
      ConstraintLayout currUser = (ConstraintLayout) rootView.findViewById(id);
      if (currUser == null) {
        break missingId;
      }

      id = R.id.chat_mic_port_teacher_area;
      ConstraintLayout portTeacherArea = (ConstraintLayout) rootView.findViewById(id);
      if (portTeacherArea == null) {
        break missingId;
      }

      id = R.id.chat_mic_queue_empty;
      TextView queueEmpty = (TextView) rootView.findViewById(id);
      if (queueEmpty == null) {
        break missingId;
      }

      id = R.id.chat_mic_queue_recycler_view;
      // The cast requires the view under this id to be a RecyclerView; any other class throws
      // ClassCastException.
      RecyclerView queueRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (queueRecyclerView == null) {
        break missingId;
      }

      id = R.id.chat_mic_status_btn;
      TextView statusBtn = (TextView) rootView.findViewById(id);
      if (statusBtn == null) {
        break missingId;
      }

      id = R.id.chat_mic_status_btn_bg;
      ConstraintLayout statusBtnBg = (ConstraintLayout) rootView.findViewById(id);
      if (statusBtnBg == null) {
        break missingId;
      }

      return new VideoChatMicViewBinding((ConstraintLayout) rootView, currUser, portTeacherArea,
          queueEmpty, queueRecyclerView, statusBtn, statusBtnBg);
    }
    // Example: if only chat_mic_status_btn_bg is absent, the five earlier lookups pass, id ends as
    // R.id.chat_mic_status_btn_bg, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
