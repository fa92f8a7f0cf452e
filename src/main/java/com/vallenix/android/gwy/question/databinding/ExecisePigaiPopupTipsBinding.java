/*
 * Binds the execise_pigai_popup_tips layout: a LinearLayout root containing a single ShadowButton,
 * kept in the field textView. inflate produces the tree detached, adds it to the parent when
 * requested, then bind finds the button by id or throws naming the missing id.
 */
package com.vallenix.android.gwy.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.ViewBinding2;

public final class ExecisePigaiPopupTipsBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShadowButton textView;

  public ExecisePigaiPopupTipsBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowButton textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExecisePigaiPopupTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExecisePigaiPopupTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach. The addView below
    // attaches the view only when attachToParent is true.
    View root = inflater.inflate(R.layout.execise_pigai_popup_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExecisePigaiPopupTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_view;
      // findViewById is generic, so the result is cast to ShadowButton on assignment. A view of
      // another class under text_view throws ClassCastException instead of reaching the null
      // check.
      ShadowButton textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ExecisePigaiPopupTipsBinding((LinearLayout) rootView, textView);
    }
    // Reached only when text_view is absent. The id is mapped to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
