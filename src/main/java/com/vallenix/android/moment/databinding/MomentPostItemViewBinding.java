/*
 * Holds the post-item layout's LinearLayout root and its divider, actions, content and user-info
 * views as final fields. Both inflate overloads load the layout and pass the root to bind, which
 * finds each child by ID and either builds the binding or throws naming the first missing ID.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.PostActionsView;
import com.vallenix.android.moment.home.feed.viewholder.PostContentView;
import com.vallenix.android.moment.home.feed.viewholder.PostUserInfoView;

import unnamed.ViewBinding;

public final class MomentPostItemViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final PostActionsView postActionsView;

  @NonNull
  public final PostContentView postContentView;

  @NonNull
  public final PostUserInfoView postUserinfoView;

  public MomentPostItemViewBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull PostActionsView postActionsView, @NonNull PostContentView postContentView,
      @NonNull PostUserInfoView postUserinfoView) {
    this.rootView = rootView;
    this.divider = divider;
    this.postActionsView = postActionsView;
    this.postContentView = postContentView;
    this.postUserinfoView = postUserinfoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPostItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentPostItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false leaves attaching to
    // the addView below.
    View root = inflater.inflate(R.layout.moment_post_item_view, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentPostItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        // A break leaves the labeled block with id still set to the view that was not found, and
        // the code after the block turns that ID into the error.
        break missingId;
      }

      id = R.id.post_actions_view;
      PostActionsView postActionsView = rootView.findViewById(id);
      if (postActionsView == null) {
        break missingId;
      }

      id = R.id.post_content_view;
      PostContentView postContentView = rootView.findViewById(id);
      if (postContentView == null) {
        break missingId;
      }

      id = R.id.post_userinfo_view;
      PostUserInfoView postUserinfoView = rootView.findViewById(id);
      if (postUserinfoView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException instead of the
      // missing-view message.
      return new MomentPostItemViewBinding((LinearLayout) rootView, divider, postActionsView,
          postContentView, postUserinfoView);
    }
    // getResourceName yields the full package:id/name form, so the message names the view rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
