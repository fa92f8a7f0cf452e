/*
 * Wraps the souti_answer_search_result_header layout, whose ConstraintLayout root is the only view
 * the binding exposes. inflate builds the tree and bind wraps the root with no child lookups, so
 * bind cannot fail on a missing id.
 */
package com.vallenix.android.module.souti.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.souti.answer.R;

import unnamed.ViewBinding2;

public final class SoutiAnswerSearchResultHeaderBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  public SoutiAnswerSearchResultHeaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiAnswerSearchResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiAnswerSearchResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.souti_answer_search_result_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiAnswerSearchResultHeaderBinding bind(@NonNull View rootView) {
    // Without this check the cast would let null through and the binding would store a null root.
    // The NonNull annotation alone does not stop that at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SoutiAnswerSearchResultHeaderBinding((ConstraintLayout) rootView);
  }
}
