/*
 * Binds the exercise_subjective_manual_image_answer layout: a RecyclerView of images and a nested
 * teacher section, bound with SolutionAnswerTeacherBinding. Both inflate overloads create the tree
 * and call bind. bind finds the two children by id and binds the teacher section from its own root
 * before building the instance. A missing view ends in a NullPointerException with its resource
 * name.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.databinding.SolutionAnswerTeacherBinding;

import unnamed.ViewBinding2;

public final class ExerciseSubjectiveManualImageAnswerBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The caller still has to set an adapter and layout manager; the binding only exposes the list.
   */
  @NonNull
  public final RecyclerView images;

  /**
   * This field holds a nested binding, not a raw view; its root is the view found under
   * teacher_container.
   */
  @NonNull
  public final SolutionAnswerTeacherBinding teacherContainer;

  public ExerciseSubjectiveManualImageAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView images, @NonNull SolutionAnswerTeacherBinding teacherContainer) {
    this.rootView = rootView;
    this.images = images;
    this.teacherContainer = teacherContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseSubjectiveManualImageAnswerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached root, with no parent used to resolve its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseSubjectiveManualImageAnswerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.exercise_subjective_manual_image_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseSubjectiveManualImageAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id set to the id that failed, either images or teacher_container.
    missingId: {
      id = R.id.images;
      RecyclerView images = rootView.findViewById(id);
      if (images == null) {
        break missingId;
      }

      id = R.id.teacher_container;
      View teacherContainer = rootView.findViewById(id);
      if (teacherContainer == null) {
        break missingId;
      }
      // The nested binding is built before this binding's constructor runs, so the constructor
      // always receives a complete section binding.
      SolutionAnswerTeacherBinding binding_teacherContainer = SolutionAnswerTeacherBinding.bind(teacherContainer);

      // The root cast requires a ConstraintLayout and throws ClassCastException otherwise.
      return new ExerciseSubjectiveManualImageAnswerBinding((ConstraintLayout) rootView, images,
          binding_teacherContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
