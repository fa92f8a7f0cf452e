/*
 * Binds the moment_comment_header_view layout: a LinearLayout root plus five required child views,
 * held as final typed references. Both inflate overloads build the tree from the layout resource
 * and hand its root to bind. bind looks the ids up in a fixed order and stops at the first absent
 * one, throwing a NullPointerException that names it. A binding returned by bind therefore never
 * holds a null view.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.likedusers.LikedUsersView;

import unnamed.ViewBinding2;

public final class MomentCommentHeaderViewBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout commentTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final LikedUsersView likedUsersView;

  @NonNull
  public final TextView noComment;

  @NonNull
  public final TextView title;

  public MomentCommentHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout commentTitle, @NonNull View divider,
      @NonNull LikedUsersView likedUsersView, @NonNull TextView noComment, @NonNull TextView title) {
    this.rootView = rootView;
    this.commentTitle = commentTitle;
    this.divider = divider;
    this.likedUsersView = likedUsersView;
    this.noComment = noComment;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentCommentHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentCommentHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params suited to
    // parent, and returns the root itself for bind. Attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.moment_comment_header_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The one-argument inflate passes
      // null and false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentCommentHeaderViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order. If several ids are missing, only the first one tried is
    // reported: comment_title before divider, divider before liked_users_view, and so on.
    missingId: {
      id = R.id.comment_title;
      ConstraintLayout commentTitle = rootView.findViewById(id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.liked_users_view;
      LikedUsersView likedUsersView = rootView.findViewById(id);
      if (likedUsersView == null) {
        break missingId;
      }

      id = R.id.no_comment;
      TextView noComment = rootView.findViewById(id);
      if (noComment == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout; otherwise a ClassCastException is thrown
      // here instead of the missing-view error.
      return new MomentCommentHeaderViewBinding((LinearLayout) rootView, commentTitle, divider,
          likedUsersView, noComment, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
