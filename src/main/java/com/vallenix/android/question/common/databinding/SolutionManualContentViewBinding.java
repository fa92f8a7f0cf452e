/*
 * Gives typed access to a view with rich text content and a teacher header of avatar, name and
 * brief inside their own container. inflate creates the views from the layout resource and hands
 * the root to bind. bind resolves five IDs in a fixed order and returns only when all exist;
 * otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ubb.UbbView;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

public final class SolutionManualContentViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UbbView content;

  @NonNull
  public final SelectableRoundedImageView teacherAvatar;

  @NonNull
  public final TextView teacherBrief;

  /**
   * Looked up by its own ID, so it is a child of the root rather than the root itself.
   */
  @NonNull
  public final ConstraintLayout teacherContainer;

  @NonNull
  public final TextView teacherName;

  public SolutionManualContentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull UbbView content, @NonNull SelectableRoundedImageView teacherAvatar,
      @NonNull TextView teacherBrief, @NonNull ConstraintLayout teacherContainer,
      @NonNull TextView teacherName) {
    this.rootView = rootView;
    this.content = content;
    this.teacherAvatar = teacherAvatar;
    this.teacherBrief = teacherBrief;
    this.teacherContainer = teacherContainer;
    this.teacherName = teacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolutionManualContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no LayoutParams from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolutionManualContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.solution_manual_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolutionManualContentViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is not found.
    int id;
    // The order content, teacher_avatar, teacher_brief, teacher_container, teacher_name decides
    // which ID is reported. If both teacher_brief and teacher_name are absent, only teacher_brief
    // appears in the message.
    missingId: {
      id = R.id.content;
      UbbView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.teacher_avatar;
      SelectableRoundedImageView teacherAvatar = rootView.findViewById(id);
      if (teacherAvatar == null) {
        break missingId;
      }

      id = R.id.teacher_brief;
      TextView teacherBrief = rootView.findViewById(id);
      if (teacherBrief == null) {
        break missingId;
      }

      id = R.id.teacher_container;
      ConstraintLayout teacherContainer = rootView.findViewById(id);
      if (teacherContainer == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      // Casting to ConstraintLayout happens last, after all five lookups, so a wrong root type
      // shows up only when every child exists.
      return new SolutionManualContentViewBinding((ConstraintLayout) rootView, content,
          teacherAvatar, teacherBrief, teacherContainer, teacherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
