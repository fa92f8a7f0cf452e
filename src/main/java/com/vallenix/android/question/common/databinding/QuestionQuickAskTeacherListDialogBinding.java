/*
 * Binds the quick-ask teacher list dialog layout, whose root FrameLayout serves as both rootView
 * and container, together with its HeightLimitRecyclerView. inflate builds the tree from
 * R.layout.question_quick_ask_teacher_list_dialog and hands it to bind. bind performs a single
 * lookup, for teacher_list, and throws with that id's resource name when it is missing.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.recyclerview.HeightLimitRecyclerView;

import unnamed.ViewBinding2;

public final class QuestionQuickAskTeacherListDialogBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same instance as rootView, since bind assigns the cast root to both fields.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HeightLimitRecyclerView teacherList;

  public QuestionQuickAskTeacherListDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull HeightLimitRecyclerView teacherList) {
    this.rootView = rootView;
    this.container = container;
    this.teacherList = teacherList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionQuickAskTeacherListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionQuickAskTeacherListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is passed for layout params only; the dialog's own root is returned for binding.
    View root = inflater.inflate(R.layout.question_quick_ask_teacher_list_dialog, parent, false);
    // Requires a non-null parent when attachToRoot is true.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionQuickAskTeacherListDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      // The root itself is the container, so this step cannot report a missing id; a root that is
      // not a FrameLayout throws ClassCastException here.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.teacher_list;
      HeightLimitRecyclerView teacherList = rootView.findViewById(id);
      if (teacherList == null) {
        break missingId;
      }

      return new QuestionQuickAskTeacherListDialogBinding(container, container,
          teacherList);
    }
    // Only teacher_list can lead here, as it is the only id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
