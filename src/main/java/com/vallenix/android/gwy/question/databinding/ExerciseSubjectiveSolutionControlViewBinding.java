/*
 * Binds the solution control layout, which holds a single QMSwitchView with ID handover. Unlike
 * the other inflate methods, inflate here always adds the layout's content to the given parent and
 * then binds the parent itself. getRoot therefore returns that parent, not a newly created view.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.exercise.sujective.ui.QMSwitchView;
import com.vallenix.android.gwy.question.R;

import unnamed.ViewBinding2;

public final class ExerciseSubjectiveSolutionControlViewBinding implements ViewBinding2 {
  @NonNull
  public final View rootView;

  @NonNull
  public final QMSwitchView handover;

  public ExerciseSubjectiveSolutionControlViewBinding(@NonNull View rootView,
      @NonNull QMSwitchView handover) {
    this.rootView = rootView;
    this.handover = handover;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseSubjectiveSolutionControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at once, despite the @NonNull mark, because the layout is inflated
    // straight into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent. The handover search then starts at
    // parent, so it finds the switch among parent's descendants.
    inflater.inflate(R.layout.exercise_subjective_solution_control_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ExerciseSubjectiveSolutionControlViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.handover;
      QMSwitchView handover = (QMSwitchView) rootView.findViewById(id);
      if (handover == null) {
        break missingId;
      }

      return new ExerciseSubjectiveSolutionControlViewBinding(rootView, handover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
