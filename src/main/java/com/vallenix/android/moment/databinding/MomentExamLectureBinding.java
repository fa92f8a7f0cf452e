/*
 * Binds a layout whose ConstraintLayout root holds a LectureContentView under lecture_view; the
 * root is exposed both as rootView and as container. inflate inflates the layout and delegates to
 * bind, which throws a NullPointerException naming lecture_view when that child is missing.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.lecture.LectureContentView;

import unnamed.ViewBinding2;

public final class MomentExamLectureBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, filled from one cast of the root in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LectureContentView lectureView;

  public MomentExamLectureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LectureContentView lectureView) {
    this.rootView = rootView;
    this.container = container;
    this.lectureView = lectureView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentExamLectureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentExamLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; when attachToParent is true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.moment_exam_lecture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentExamLectureBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The cast runs before id is set, so a root of the wrong type throws ClassCastException
      // directly instead of a missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.lecture_view;
      LectureContentView lectureView = rootView.findViewById(id);
      if (lectureView == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView field; both casts yield the same
      // instance.
      return new MomentExamLectureBinding((ConstraintLayout) rootView, container, lectureView);
    }
    // lecture_view is the only lookup, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
