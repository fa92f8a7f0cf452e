/*
 * Binds the question-detail screen layout: a LinearLayout root with a comment actions view, a
 * FrameLayout container and a title bar. Both inflate overloads load the layout and pass the root
 * to bind, which finds the three children by ID in that order and builds the binding, or throws
 * with the resource name of the first missing ID.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.comment.CommentActionsView;

import unnamed.ViewBinding;

public final class MomentQuestionDetailActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommentActionsView commentActionsView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TitleBar titleBar;

  public MomentQuestionDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CommentActionsView commentActionsView, @NonNull FrameLayout container,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.commentActionsView = commentActionsView;
    this.container = container;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentQuestionDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentQuestionDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build layout params; addView below attaches the view and requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.moment_question_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentQuestionDetailActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id tracks the ID last searched, so a break out of this block leaves it pointing at the
    // missing view.
    missingId: {
      id = R.id.comment_actions_view;
      CommentActionsView commentActionsView = rootView.findViewById(id);
      if (commentActionsView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, after all three
      // children were found.
      return new MomentQuestionDetailActivityBinding((LinearLayout) rootView, commentActionsView,
          container, titleBar);
    }
    // getResourceName gives the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
