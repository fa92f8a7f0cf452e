/*
 * Gives typed access to three custom views inside a ConstraintLayout root built from one layout
 * resource: a CommentActionsView, a FloatTaskView and a TitleBar. The inflate overloads create the
 * tree and always finish through bind, which resolves each child by ID and constructs the binding.
 * Callers that already hold the inflated root can call bind directly. A missing child makes bind
 * throw instead of returning a partial binding.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.comment.CommentActionsView;
import com.vallenix.android.moment.home.feed.signin.FloatTaskView;

import unnamed.ViewBinding2;

public final class MomentPostDetailActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommentActionsView commentActionsView;

  @NonNull
  public final FloatTaskView floatSignInTask;

  @NonNull
  public final TitleBar titleBar;

  public MomentPostDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommentActionsView commentActionsView, @NonNull FloatTaskView floatSignInTask,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.commentActionsView = commentActionsView;
    this.floatSignInTask = floatSignInTask;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPostDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentPostDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns this layout's root, not the parent; the
    // parent only shapes its layout params, and addView runs below only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.moment_post_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentPostDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss; if float_sign_in_task is absent, the title_bar lookup is
    // skipped and the message names float_sign_in_task.
    missingId: {
      id = R.id.comment_actions_view;
      CommentActionsView commentActionsView = (CommentActionsView) rootView.findViewById(id);
      if (commentActionsView == null) {
        break missingId;
      }

      id = R.id.float_sign_in_task;
      FloatTaskView floatSignInTask = (FloatTaskView) rootView.findViewById(id);
      if (floatSignInTask == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all the lookups have passed.
      return new MomentPostDetailActivityBinding((ConstraintLayout) rootView, commentActionsView,
          floatSignInTask, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
