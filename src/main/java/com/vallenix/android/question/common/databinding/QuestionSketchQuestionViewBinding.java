/*
 * Binds a sketch question view's UbbView content, TextView label and RoundCornerButton leading to
 * typed fields. Only bind is offered, so callers supply an existing view tree. The root is kept as
 * a plain View with no cast, and the three ids are checked in order before any binding is built.
 */
package com.vallenix.android.question.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class QuestionSketchQuestionViewBinding implements ViewBinding2 {
  @NonNull
  public final View rootView;

  @NonNull
  public final UbbView content;

  @NonNull
  public final TextView label;

  @NonNull
  public final RoundCornerButton leading;

  public QuestionSketchQuestionViewBinding(@NonNull View rootView, @NonNull UbbView content,
      @NonNull TextView label, @NonNull RoundCornerButton leading) {
    this.rootView = rootView;
    this.content = content;
    this.label = label;
    this.leading = leading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The ids are looked up in the order content, label, leading, so the error always reports the
   * earliest one that is missing.
   */
  @NonNull
  public static QuestionSketchQuestionViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.content;
      UbbView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.leading;
      RoundCornerButton leading = rootView.findViewById(id);
      if (leading == null) {
        break missingId;
      }

      // Reached only when all three views were found; rootView is stored uncast.
      return new QuestionSketchQuestionViewBinding(rootView, content, label, leading);
    }
    // For example, if label is missing, content was found and leading was never searched, so the
    // message names label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
