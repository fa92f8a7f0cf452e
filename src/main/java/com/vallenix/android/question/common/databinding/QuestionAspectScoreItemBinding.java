/*
 * Binds the question_aspect_score_item layout, a ConstraintLayout root holding aspect_name and
 * aspect_score text views. inflate makes the view tree and passes it to bind. bind finds both
 * views by id and returns a binding, or throws naming the first id absent.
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

import unnamed.ViewBinding2;

public final class QuestionAspectScoreItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView aspectName;

  @NonNull
  public final TextView aspectScore;

  public QuestionAspectScoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aspectName, @NonNull TextView aspectScore) {
    this.rootView = rootView;
    this.aspectName = aspectName;
    this.aspectScore = aspectScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAspectScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAspectScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ConstraintLayout root that bind expects. A
    // true attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.question_aspect_score_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAspectScoreItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.aspect_name;
      TextView aspectName = rootView.findViewById(id);
      if (aspectName == null) {
        break missingId;
      }

      // Looked up only once aspect_name is found, so a tree missing both reports aspect_name.
      id = R.id.aspect_score;
      TextView aspectScore = rootView.findViewById(id);
      if (aspectScore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new QuestionAspectScoreItemBinding((ConstraintLayout) rootView, aspectName,
          aspectScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
