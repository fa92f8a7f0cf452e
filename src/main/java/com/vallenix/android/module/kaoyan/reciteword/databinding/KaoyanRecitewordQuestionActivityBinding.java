/*
 * Collects the three child views of the question activity layout, under a ConstraintLayout root,
 * into final fields. inflate builds the tree from R.layout.kaoyan_reciteword_question_activity and
 * passes it to bind. bind finds fragment_layout, next_btn and title_bar in that order and gives
 * them to the constructor. If any is absent, bind throws a NullPointerException naming that id
 * instead of returning a binding.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.kaoyan.reciteword.R;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordQuestionActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentLayout;

  /**
   * Looked up under the id next_btn, which differs from this field's name.
   */
  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TitleBar titleBar;

  public KaoyanRecitewordQuestionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentLayout, @NonNull TextView nextButton,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.nextButton = nextButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanRecitewordQuestionActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanRecitewordQuestionActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the root; the parent only supplies layout params, and attaching
    // is done by hand below. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.kaoyan_reciteword_question_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanRecitewordQuestionActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // The first missing view breaks out here with id still holding its id.
    missingId: {
      id = R.id.fragment_layout;
      FrameLayout fragmentLayout = (FrameLayout) rootView.findViewById(id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextButton = (TextView) rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new KaoyanRecitewordQuestionActivityBinding((ConstraintLayout) rootView, fragmentLayout,
          nextButton, titleBar);
    }
    // Reports the missing view by its full resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
