/*
 * Holds the question-item layout's ConstraintLayout root together with its expandable content,
 * icon, text and title views. Inflation goes through bind, which casts the root first and then
 * looks up the four children by ID, failing with the first missing ID's resource name.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.ui.expandable.HorizontalExpandableTextView;

import unnamed.ViewBinding;

public final class MomentPostQuestionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final HorizontalExpandableTextView questionContent;

  @NonNull
  public final ImageView questionIcon;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView questionTitle;

  /**
   * rootView and rootContainer receive the same ConstraintLayout from bind, so either field
   * reaches the root.
   */
  public MomentPostQuestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer,
      @NonNull HorizontalExpandableTextView questionContent, @NonNull ImageView questionIcon,
      @NonNull TextView questionText, @NonNull TextView questionTitle) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.questionContent = questionContent;
    this.questionIcon = questionIcon;
    this.questionText = questionText;
    this.questionTitle = questionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPostQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentPostQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.moment_post_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentPostQuestionItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    ConstraintLayout rootContainer = (ConstraintLayout) rootView;

    int id;
    // Lookups go in the order content, icon, text, title; if several are missing, only the first
    // in that order appears in the error.
    missingId: {
      id = R.id.question_content;
      HorizontalExpandableTextView questionContent = rootView.findViewById(id);
      if (questionContent == null) {
        break missingId;
      }

      id = R.id.question_icon;
      ImageView questionIcon = rootView.findViewById(id);
      if (questionIcon == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = rootView.findViewById(id);
      if (questionTitle == null) {
        break missingId;
      }

      // This second cast of the same root repeats the one above and cannot fail once that one has
      // passed.
      return new MomentPostQuestionItemBinding((ConstraintLayout) rootView, rootContainer,
          questionContent, questionIcon, questionText, questionTitle);
    }
    // id still holds the ID of the failed lookup, turned here into its package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
