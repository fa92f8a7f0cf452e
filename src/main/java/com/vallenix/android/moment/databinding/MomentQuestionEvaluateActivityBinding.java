/*
 * Wraps the question-evaluation screen layout, a LinearLayout root holding an avatar, name, score
 * widgets, a submit control and a time label. inflate builds the tree and passes its root to bind.
 * bind resolves the nine ids in order and constructs the binding only if all are found; otherwise
 * it throws with the first missing id's name. The fields are final and non-null once built, and
 * getRoot returns the root for setContentView or a container.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.RatingBar;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

public final class MomentQuestionEvaluateActivityBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SelectableRoundedImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final RatingBar scoreBar;

  @NonNull
  public final EditText scoreInput;

  @NonNull
  public final TextView scoreTitle;

  @NonNull
  public final TextView scoreUnit;

  @NonNull
  public final TextView scoreValue;

  @NonNull
  public final TextView submitView;

  @NonNull
  public final TextView time;

  /**
   * Stores the given references without checking them; bind is the path that guarantees every
   * field was actually found.
   */
  public MomentQuestionEvaluateActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SelectableRoundedImageView avatar, @NonNull TextView name,
      @NonNull RatingBar scoreBar, @NonNull EditText scoreInput, @NonNull TextView scoreTitle,
      @NonNull TextView scoreUnit, @NonNull TextView scoreValue, @NonNull TextView submitView,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.scoreBar = scoreBar;
    this.scoreInput = scoreInput;
    this.scoreTitle = scoreTitle;
    this.scoreUnit = scoreUnit;
    this.scoreValue = scoreValue;
    this.submitView = submitView;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentQuestionEvaluateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the root gets LayoutParams from the parent while bind still
   * receives the layout root itself. A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static MomentQuestionEvaluateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_question_evaluate_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the whole subtree of rootView; a null result jumps past the constructor
   * call to the exception code.
   */
  @NonNull
  public static MomentQuestionEvaluateActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      SelectableRoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.score_bar;
      // The declared type is the app's own RatingBar, so the view with this id must be that class;
      // a platform RatingBar here would fail with ClassCastException instead of the missing-id
      // exception.
      RatingBar scoreBar = rootView.findViewById(id);
      if (scoreBar == null) {
        break missingId;
      }

      id = R.id.score_input;
      EditText scoreInput = rootView.findViewById(id);
      if (scoreInput == null) {
        break missingId;
      }

      id = R.id.score_title;
      TextView scoreTitle = rootView.findViewById(id);
      if (scoreTitle == null) {
        break missingId;
      }

      id = R.id.score_unit;
      TextView scoreUnit = rootView.findViewById(id);
      if (scoreUnit == null) {
        break missingId;
      }

      id = R.id.score_value;
      TextView scoreValue = rootView.findViewById(id);
      if (scoreValue == null) {
        break missingId;
      }

      id = R.id.submit_view;
      TextView submitView = rootView.findViewById(id);
      if (submitView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, which the inflate path provides.
      return new MomentQuestionEvaluateActivityBinding((LinearLayout) rootView, avatar, name,
          scoreBar, scoreInput, scoreTitle, scoreUnit, scoreValue, submitView, time);
    }
    // id still holds the value that failed, so the message names that view, e.g. one ending in
    // ":id/score_input" when the input field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
