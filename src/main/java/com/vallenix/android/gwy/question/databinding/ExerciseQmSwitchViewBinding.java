/*
 * Binds the exercise_qm_switch_view layout: a Space and two RoundCornerButton children under a
 * ConstraintLayout root. The inflate overloads create the tree and defer to bind. bind looks the
 * three views up by id and fails fast with the missing view's resource name. The instance only
 * holds references; it keeps no other state.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class ExerciseQmSwitchViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Space draws nothing; keeping a reference lets callers read or change its position or size at
   * run time.
   */
  @NonNull
  public final Space centerHorizontal;

  @NonNull
  public final RoundCornerButton materialView;

  @NonNull
  public final RoundCornerButton questionView;

  public ExerciseQmSwitchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space centerHorizontal, @NonNull RoundCornerButton materialView,
      @NonNull RoundCornerButton questionView) {
    this.rootView = rootView;
    this.centerHorizontal = centerHorizontal;
    this.materialView = materialView;
    this.questionView = questionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseQmSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This equals calling the three-argument form with a null parent and false, so the returned
    // root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseQmSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here. Attaching happens separately,
    // so attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.exercise_qm_switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseQmSwitchViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The id variable is reassigned before every lookup, so after a break it identifies exactly
    // the view that findViewById could not find.
    missingId: {
      id = R.id.center_horizontal;
      Space centerHorizontal = rootView.findViewById(id);
      if (centerHorizontal == null) {
        break missingId;
      }

      id = R.id.material_view;
      RoundCornerButton materialView = rootView.findViewById(id);
      if (materialView == null) {
        break missingId;
      }

      id = R.id.question_view;
      RoundCornerButton questionView = rootView.findViewById(id);
      if (questionView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new ExerciseQmSwitchViewBinding((ConstraintLayout) rootView, centerHorizontal,
          materialView, questionView);
    }
    // The thrown NullPointerException carries the view's resource name, for example one ending in
    // id/material_view when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
