/*
 * Gives typed access to the video_chat_msg_filter_view layout: two filter labels, a tick image for
 * each, and a mask view, under a ConstraintLayout root. Views come either from inflate, which
 * creates the layout and calls bind, or from bind on an existing tree. bind resolves the five
 * children in order and constructs the binding only when all of them exist.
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

import unnamed.ViewBinding2;

public final class VideoChatMsgFilterViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView chatMsgFilterAll;

  @NonNull
  public final ImageView chatMsgFilterAllTick;

  @NonNull
  public final View chatMsgFilterMask;

  @NonNull
  public final TextView chatMsgFilterTeacher;

  @NonNull
  public final ImageView chatMsgFilterTeacherTick;

  /**
   * Takes views already resolved by bind; calling it directly skips every null check bind makes.
   */
  public VideoChatMsgFilterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatMsgFilterAll, @NonNull ImageView chatMsgFilterAllTick,
      @NonNull View chatMsgFilterMask, @NonNull TextView chatMsgFilterTeacher,
      @NonNull ImageView chatMsgFilterTeacherTick) {
    this.rootView = rootView;
    this.chatMsgFilterAll = chatMsgFilterAll;
    this.chatMsgFilterAllTick = chatMsgFilterAllTick;
    this.chatMsgFilterMask = chatMsgFilterMask;
    this.chatMsgFilterTeacher = chatMsgFilterTeacher;
    this.chatMsgFilterTeacherTick = chatMsgFilterTeacherTick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoChatMsgFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoChatMsgFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the root is not added during inflation.
    View root = inflater.inflate(R.layout.video_chat_msg_filter_view, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation has succeeded; with attachToParent true the parent
      // must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoChatMsgFilterViewBinding bind(@NonNull View rootView) {
    // id names the lookup in progress and, after a break, the first missing view.
    int id;
    missingId: {
      id = R.id.chat_msg_filter_all;
      TextView chatMsgFilterAll = (TextView) rootView.findViewById(id);
      if (chatMsgFilterAll == null) {
        break missingId;
      }

      id = R.id.chat_msg_filter_all_tick;
      ImageView chatMsgFilterAllTick = (ImageView) rootView.findViewById(id);
      if (chatMsgFilterAllTick == null) {
        break missingId;
      }

      id = R.id.chat_msg_filter_mask;
      // Kept as a plain View, so any view class under this id is accepted.
      View chatMsgFilterMask = rootView.findViewById(id);
      if (chatMsgFilterMask == null) {
        break missingId;
      }

      id = R.id.chat_msg_filter_teacher;
      TextView chatMsgFilterTeacher = (TextView) rootView.findViewById(id);
      if (chatMsgFilterTeacher == null) {
        break missingId;
      }

      id = R.id.chat_msg_filter_teacher_tick;
      ImageView chatMsgFilterTeacherTick = (ImageView) rootView.findViewById(id);
      if (chatMsgFilterTeacherTick == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children were found.
      return new VideoChatMsgFilterViewBinding((ConstraintLayout) rootView, chatMsgFilterAll,
          chatMsgFilterAllTick, chatMsgFilterMask, chatMsgFilterTeacher, chatMsgFilterTeacherTick);
    }
    // Example: if chat_msg_filter_teacher_tick is the only absent id, the four earlier lookups
    // pass and the message names chat_msg_filter_teacher_tick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
