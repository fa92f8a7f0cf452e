/*
 * Gives typed access to the views of one question-option item: a LinearLayout container and the
 * UbbView holding the option content. inflate inflates the item layout and passes the root to
 * bind. bind looks up both views by id and returns a binding with the RelativeLayout root. If
 * either view is missing, it throws with the name of the id that was not found.
 */
package com.vallenix.android.module.kaoyan.english.exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.vallenix.android.ubb.UbbView;

import unnamed.ViewBinding;

public final class KyyyQuestionOptionItemViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout cetQuestionOption;

  @NonNull
  public final UbbView cetQuestionOptionContent;

  public KyyyQuestionOptionItemViewBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout cetQuestionOption, @NonNull UbbView cetQuestionOptionContent) {
    this.root = root;
    this.cetQuestionOption = cetQuestionOption;
    this.cetQuestionOptionContent = cetQuestionOptionContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static KyyyQuestionOptionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KyyyQuestionOptionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only, and the root is added to it by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.kyyy_question_option_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KyyyQuestionOptionItemViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The container is looked up before the content view, and a miss on either jumps to the throw
    // with id still set to that view's id.
    missingId: {
      id = R.id.cet_question_option;
      LinearLayout cetQuestionOption = rootView.findViewById(id);
      if (cetQuestionOption == null) {
        break missingId;
      }

      id = R.id.cet_question_option_content;
      UbbView cetQuestionOptionContent = rootView.findViewById(id);
      if (cetQuestionOptionContent == null) {
        break missingId;
      }

      // The layout's top element must be a RelativeLayout for this cast to succeed.
      return new KyyyQuestionOptionItemViewBinding((RelativeLayout) rootView, cetQuestionOption,
          cetQuestionOptionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
