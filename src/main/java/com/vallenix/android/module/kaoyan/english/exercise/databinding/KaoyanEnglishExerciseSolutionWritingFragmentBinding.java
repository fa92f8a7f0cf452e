/*
 * Binds the writing-solution fragment layout, whose root is a NestedScrollView holding a UbbView,
 * an EnglishSolutionView and a TextView. Either inflate call leads into bind, which finds the
 * three children in order. bind either builds the holder or throws naming the missing ID.
 */
package com.vallenix.android.module.kaoyan.english.exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.vallenix.android.module.kaoyan.english.exercise.solution.EnglishSolutionView;
import com.vallenix.android.ubb.UbbView;

import unnamed.ViewBinding2;

public final class KaoyanEnglishExerciseSolutionWritingFragmentBinding implements ViewBinding2 {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final UbbView descUbb;

  @NonNull
  public final EnglishSolutionView solutionView;

  @NonNull
  public final TextView source;

  public KaoyanEnglishExerciseSolutionWritingFragmentBinding(
      @NonNull NestedScrollView rootView, @NonNull UbbView descUbb,
      @NonNull EnglishSolutionView solutionView, @NonNull TextView source) {
    this.rootView = rootView;
    this.descUbb = descUbb;
    this.solutionView = solutionView;
    this.source = source;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanEnglishExerciseSolutionWritingFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanEnglishExerciseSolutionWritingFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When a parent is given, the inflater only uses it for the root's
    // layout params.
    View root = inflater.inflate(R.layout.kaoyan_english_exercise_solution_writing_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanEnglishExerciseSolutionWritingFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips construction and leaves id on the ID whose lookup returned
    // null.
    missingId: {
      id = R.id.desc_ubb;
      UbbView descUbb = rootView.findViewById(id);
      if (descUbb == null) {
        break missingId;
      }

      id = R.id.solution_view;
      EnglishSolutionView solutionView = rootView.findViewById(id);
      if (solutionView == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = rootView.findViewById(id);
      if (source == null) {
        break missingId;
      }

      // Casting to NestedScrollView requires the layout's root to be one. Otherwise
      // ClassCastException is thrown here, after all lookups have succeeded.
      return new KaoyanEnglishExerciseSolutionWritingFragmentBinding((NestedScrollView) rootView,
          descUbb, solutionView, source);
    }
    // Reached only via break; this path always throws and never returns a holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
