/*
 * Binds the exercise_subjective_activity layout: a control bar, an exercise bar, and two nested
 * sections, each bound with ExerciseSubjectiveViewBinding. The inflate overloads create the tree
 * and call bind. bind resolves the children by id, treats the root itself as the content view, and
 * binds the materials and questions sections from their own roots. The first missing id ends the
 * lookup with a NullPointerException naming it.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.ui.container.FbConstraintLayout;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.ExerciseBar;

import unnamed.ViewBinding2;

public final class ExerciseSubjectiveActivityBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FbConstraintLayout controlBar;

  @NonNull
  public final ExerciseBar exerciseBar;

  /**
   * This is the same object as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayout contentView;

  /**
   * materials and questions use the same binding type, each built on its own section root.
   */
  @NonNull
  public final ExerciseSubjectiveViewBinding materials;

  @NonNull
  public final ExerciseSubjectiveViewBinding questions;

  public ExerciseSubjectiveActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FbConstraintLayout controlBar, @NonNull ExerciseBar exerciseBar,
      @NonNull LinearLayout contentView, @NonNull ExerciseSubjectiveViewBinding materials,
      @NonNull ExerciseSubjectiveViewBinding questions) {
    this.rootView = rootView;
    this.controlBar = controlBar;
    this.exerciseBar = exerciseBar;
    this.contentView = contentView;
    this.materials = materials;
    this.questions = questions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseSubjectiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseSubjectiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the separate addView below attaches the root, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.exercise_subjective_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseSubjectiveActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order is control_bar, exercise_bar, materials, then questions. The first one absent
    // decides the id in the error.
    missingId: {
      id = R.id.control_bar;
      FbConstraintLayout controlBar = rootView.findViewById(id);
      if (controlBar == null) {
        break missingId;
      }

      id = R.id.exercise_bar;
      ExerciseBar exerciseBar = rootView.findViewById(id);
      if (exerciseBar == null) {
        break missingId;
      }

      // No lookup is needed here: the content view is the root, so this cast cannot miss, though
      // it fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.materials;
      View materials = rootView.findViewById(id);
      if (materials == null) {
        break missingId;
      }
      // Binding happens right after the section is found, so the questions lookup runs only after
      // the materials section has been bound.
      ExerciseSubjectiveViewBinding binding_materials = ExerciseSubjectiveViewBinding.bind(materials);

      id = R.id.questions;
      View questions = rootView.findViewById(id);
      if (questions == null) {
        break missingId;
      }
      ExerciseSubjectiveViewBinding binding_questions = ExerciseSubjectiveViewBinding.bind(questions);

      // rootView and contentView are passed the same object, cast twice.
      return new ExerciseSubjectiveActivityBinding((LinearLayout) rootView, controlBar, exerciseBar,
          contentView, binding_materials, binding_questions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
