/*
 * Gives typed access to the single score label in the writing score view layout. inflate inflates
 * that layout and passes the root to bind, which looks up the label by id. If the label is
 * missing, bind throws with the id's resource name; otherwise it returns a binding holding the
 * ConstraintLayout root and the label.
 */
package com.vallenix.android.module.kaoyan.english.exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.english.exercise.R;

import unnamed.ViewBinding;

public final class KaoyanEnglishExerciseWritingScoreViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView writingScore;

  public KaoyanEnglishExerciseWritingScoreViewBinding(@NonNull ConstraintLayout root,
      @NonNull TextView writingScore) {
    this.root = root;
    this.writingScore = writingScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static KaoyanEnglishExerciseWritingScoreViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanEnglishExerciseWritingScoreViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.kaoyan_english_exercise_writing_score_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanEnglishExerciseWritingScoreViewBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain null check replaces the labeled block used when several
    // lookups share one error path.
    int id = R.id.writing_score;
    TextView writingScore = rootView.findViewById(id);
    if (writingScore == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast expects the layout root to be a ConstraintLayout.
    return new KaoyanEnglishExerciseWritingScoreViewBinding((ConstraintLayout) rootView,
        writingScore);
  }
}
