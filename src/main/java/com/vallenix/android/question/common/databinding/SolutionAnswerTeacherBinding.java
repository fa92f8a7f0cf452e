/*
 * Holds typed references to the six child views of a teacher answer row: creation time, full
 * score, score, avatar, container and name. bind looks up each ID in a fixed order over an already
 * inflated tree. It either returns a binding with every field set or throws, so a returned binding
 * never holds a null view.
 */
package com.vallenix.android.question.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

public final class SolutionAnswerTeacherBinding implements ViewBinding2 {
  /**
   * Kept as a plain View, so bind does no cast on the root and accepts any root layout type.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView fullScore;

  @NonNull
  public final TextView score;

  @NonNull
  public final SelectableRoundedImageView teacherAvatar;

  @NonNull
  public final ConstraintLayout teacherContainer;

  @NonNull
  public final TextView teacherName;

  public SolutionAnswerTeacherBinding(@NonNull View rootView, @NonNull TextView createTime,
      @NonNull TextView fullScore, @NonNull TextView score,
      @NonNull SelectableRoundedImageView teacherAvatar,
      @NonNull ConstraintLayout teacherContainer, @NonNull TextView teacherName) {
    this.rootView = rootView;
    this.createTime = createTime;
    this.fullScore = fullScore;
    this.score = score;
    this.teacherAvatar = teacherAvatar;
    this.teacherContainer = teacherContainer;
    this.teacherName = teacherName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SolutionAnswerTeacherBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is not found.
    int id;
    // Each step writes its ID into id before calling findViewById, so the break carries the ID
    // that failed. For example, if create_time is found but full_score is not, id holds
    // R.id.full_score and the later lookups are skipped.
    missingId: {
      id = R.id.create_time;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.full_score;
      TextView fullScore = rootView.findViewById(id);
      if (fullScore == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.teacher_avatar;
      SelectableRoundedImageView teacherAvatar = rootView.findViewById(id);
      if (teacherAvatar == null) {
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

      return new SolutionAnswerTeacherBinding(rootView, createTime, fullScore, score, teacherAvatar,
          teacherContainer, teacherName);
    }
    // getResourceName turns the integer ID into its package:type/name form. The message then names
    // the view, for example ending in id/full_score, rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
