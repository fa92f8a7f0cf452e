/*
 * Binds the question_flow_option_section layout: a LinearLayout root that also serves as the
 * container field, holding an FbFlowLayout of options and a text view. The inflate methods create
 * the tree and call bind. bind looks up the options, casts the root, then looks up the text, and
 * throws with the resource name of the first child missing.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.FbFlowLayout;

import unnamed.ViewBinding2;

public final class QuestionFlowOptionSectionBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FbFlowLayout optionsFlow;

  /**
   * The same object as rootView, because bind casts the root for both fields.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView stepContent;

  public QuestionFlowOptionSectionBinding(@NonNull LinearLayout rootView,
      @NonNull FbFlowLayout optionsFlow, @NonNull LinearLayout containerLayout,
      @NonNull TextView stepContent) {
    this.rootView = rootView;
    this.optionsFlow = optionsFlow;
    this.containerLayout = containerLayout;
    this.stepContent = stepContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionFlowOptionSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionFlowOptionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout parameters, then attaches through addView
    // when requested. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.question_flow_option_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionFlowOptionSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.options_flow;
      FbFlowLayout optionsFlow = rootView.findViewById(id);
      if (optionsFlow == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A missing options_flow is reported before the root
      // type is checked, while a non-LinearLayout root throws ClassCastException before
      // step_content is looked up.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.step_content;
      TextView stepContent = rootView.findViewById(id);
      if (stepContent == null) {
        break missingId;
      }

      return new QuestionFlowOptionSectionBinding((LinearLayout) rootView, optionsFlow,
          containerLayout, stepContent);
    }
    // Reached with id set to options_flow or step_content, and turned into that view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
