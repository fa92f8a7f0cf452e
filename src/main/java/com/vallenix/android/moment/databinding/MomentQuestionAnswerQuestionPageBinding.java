/*
 * Binds the question page of the answer flow, rooted in a NestedScrollView, exposing the images
 * list, content text, title, reject icon and reject text, and the user-name view. Both inflate
 * overloads load the layout and hand its root to bind, which looks up six children by ID in a
 * fixed order; if all are present it casts the root and builds the binding, otherwise it throws
 * with the resource name of the first ID not found.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding;

public final class MomentQuestionAnswerQuestionPageBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView questionContentImagesView;

  @NonNull
  public final TextView questionContentTextView;

  @NonNull
  public final TextView questionTitleView;

  @NonNull
  public final ImageView rejectQuestionIcon;

  @NonNull
  public final TextView rejectQuestionText;

  /**
   * Filled from the view whose ID is user_name, so a missing-view error for it names user_name
   * rather than this field.
   */
  @NonNull
  public final TextView userNameView;

  public MomentQuestionAnswerQuestionPageBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView questionContentImagesView,
      @NonNull TextView questionContentTextView, @NonNull TextView questionTitleView,
      @NonNull ImageView rejectQuestionIcon, @NonNull TextView rejectQuestionText,
      @NonNull TextView userNameView) {
    this.rootView = rootView;
    this.questionContentImagesView = questionContentImagesView;
    this.questionContentTextView = questionContentTextView;
    this.questionTitleView = questionTitleView;
    this.rejectQuestionIcon = rejectQuestionIcon;
    this.rejectQuestionText = rejectQuestionText;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentQuestionAnswerQuestionPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentQuestionAnswerQuestionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only for layout params; attaching is done by addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.moment_question_answer_question_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentQuestionAnswerQuestionPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break jumps past the return to the error code, with id holding the ID that was being
    // searched.
    missingId: {
      id = R.id.question_content_images_view;
      RecyclerView questionContentImagesView = rootView.findViewById(id);
      if (questionContentImagesView == null) {
        break missingId;
      }

      id = R.id.question_content_text_view;
      TextView questionContentTextView = rootView.findViewById(id);
      if (questionContentTextView == null) {
        break missingId;
      }

      id = R.id.question_title_view;
      TextView questionTitleView = rootView.findViewById(id);
      if (questionTitleView == null) {
        break missingId;
      }

      id = R.id.reject_question_icon;
      ImageView rejectQuestionIcon = rootView.findViewById(id);
      if (rejectQuestionIcon == null) {
        break missingId;
      }

      id = R.id.reject_question_text;
      TextView rejectQuestionText = rootView.findViewById(id);
      if (rejectQuestionText == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userNameView = rootView.findViewById(id);
      if (userNameView == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView last; a root of another type throws a
      // ClassCastException here, after all children were found.
      return new MomentQuestionAnswerQuestionPageBinding((NestedScrollView) rootView,
          questionContentImagesView, questionContentTextView, questionTitleView, rejectQuestionIcon,
          rejectQuestionText, userNameView);
    }
    // Converts id to its package:id/name form, for example one ending in /user_name when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
