/*
 * Binds the question_flow_option_item layout, whose only view is a RoundCornerButton root with no
 * children to look up. inflate builds it and bind wraps it after a null check and a cast.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class QuestionFlowOptionItemBinding implements ViewBinding2 {
  @NonNull
  public final RoundCornerButton rootView;

  /**
   * Only the root is stored, since the layout exposes no other view.
   */
  public QuestionFlowOptionItemBinding(@NonNull RoundCornerButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundCornerButton getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionFlowOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionFlowOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches through addView when asked. A null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.question_flow_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionFlowOptionItemBinding bind(@NonNull View rootView) {
    // With no children to find, this check and the cast below are the only ways bind can fail. The
    // message is the parameter name, not a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RoundCornerButton fails here with ClassCastException.
    return new QuestionFlowOptionItemBinding((RoundCornerButton) rootView);
  }
}
