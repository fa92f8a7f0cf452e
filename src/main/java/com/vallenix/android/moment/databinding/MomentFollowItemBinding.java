/*
 * Binds layout moment_follow_item, a ConstraintLayout row holding a RecyclerView and a
 * SelectableRoundedImageView avatar. It also holds a divider, a FollowButton, name and post-count
 * text views, a VIP icon and a Space with id vip_icon_anchor. inflate creates the tree and passes
 * the root to bind, which resolves all eight children in field order and throws on the first
 * missing one. The constructor stores the results without checking them.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.ui.FollowButton;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

public final class MomentFollowItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView authListView;

  @NonNull
  public final SelectableRoundedImageView avatarView;

  /**
   * Typed as plain View, so any view class carrying the divider id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final FollowButton followButton;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView postCountView;

  @NonNull
  public final ImageView vipIconView;

  /**
   * A Space draws nothing, so this reference gives access only to that view's position and size.
   */
  @NonNull
  public final Space vipIconAnchorView;

  public MomentFollowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView authListView, @NonNull SelectableRoundedImageView avatarView,
      @NonNull View dividerView, @NonNull FollowButton followButton, @NonNull TextView nameView,
      @NonNull TextView postCountView, @NonNull ImageView vipIconView,
      @NonNull Space vipIconAnchorView) {
    this.rootView = rootView;
    this.authListView = authListView;
    this.avatarView = avatarView;
    this.dividerView = dividerView;
    this.followButton = followButton;
    this.nameView = nameView;
    this.postCountView = postCountView;
    this.vipIconView = vipIconView;
    this.vipIconAnchorView = vipIconAnchorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentFollowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false yields a root sized by the parent's layout params but
   * not yet added to it.
   */
  @NonNull
  public static MomentFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_follow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentFollowItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.auth_list_view;
      RecyclerView authListView = rootView.findViewById(id);
      if (authListView == null) {
        break missingId;
      }

      id = R.id.avatar;
      // The avatar is typed as SelectableRoundedImageView, so a view of an unrelated class under
      // this id throws ClassCastException at this assignment.
      SelectableRoundedImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.divider;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.follow_button;
      FollowButton followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      // Worked case: with auth_list_view, avatar, divider, follow_button and name all found, a
      // missing post_count leaves id at R.id.post_count and the error names it. The two VIP
      // lookups below never run.
      id = R.id.post_count;
      TextView postCountView = rootView.findViewById(id);
      if (postCountView == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIconView = rootView.findViewById(id);
      if (vipIconView == null) {
        break missingId;
      }

      id = R.id.vip_icon_anchor;
      Space vipIconAnchorView = rootView.findViewById(id);
      if (vipIconAnchorView == null) {
        break missingId;
      }

      // The root cast happens only here, after all eight lookups have succeeded.
      return new MomentFollowItemBinding((ConstraintLayout) rootView, authListView, avatarView,
          dividerView, followButton, nameView, postCountView, vipIconView, vipIconAnchorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
