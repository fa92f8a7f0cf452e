/*
 * Wraps the replier list fragment layout, whose root is a FrameLayout with no children bound here,
 * so bind only null-checks and casts the root.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentQuestionReplierListFragmentBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  public MomentQuestionReplierListFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentQuestionReplierListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentQuestionReplierListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the FrameLayout itself rather than parent.
    View root = inflater.inflate(R.layout.moment_question_replier_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentQuestionReplierListFragmentBinding bind(@NonNull View rootView) {
    // Casting null would succeed in Java, so this check is what stops a binding from holding a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    FrameLayout frameLayout = (FrameLayout) rootView;
    return new MomentQuestionReplierListFragmentBinding(frameLayout);
  }
}
