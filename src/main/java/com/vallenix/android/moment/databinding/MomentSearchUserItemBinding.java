/*
 * Binds a user search-result row: avatar, name, post count, follow button, VIP icon with its Space
 * anchor, a divider and a nested RecyclerView. The static inflate methods build the row from its
 * layout resource and pass the root to bind. bind looks up the eight children by ID one at a time,
 * in declaration order. Construction succeeds only when every lookup returns a view; the first
 * failure ends the search and is reported by resource name.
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

public final class MomentSearchUserItemBinding implements ViewBinding2 {
  /**
   * The same object passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only the reference is held; this binding sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView authListView;

  @NonNull
  public final SelectableRoundedImageView avatar;

  @NonNull
  public final View divider;

  @NonNull
  public final FollowButton followButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView postCount;

  @NonNull
  public final ImageView vipIcon;

  /**
   * A Space draws nothing, but it is bound like the visible views, so its absence still makes bind
   * throw.
   */
  @NonNull
  public final Space vipIconAnchor;

  public MomentSearchUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView authListView, @NonNull SelectableRoundedImageView avatar,
      @NonNull View divider, @NonNull FollowButton followButton, @NonNull TextView name,
      @NonNull TextView postCount, @NonNull ImageView vipIcon, @NonNull Space vipIconAnchor) {
    this.rootView = rootView;
    this.authListView = authListView;
    this.avatar = avatar;
    this.divider = divider;
    this.followButton = followButton;
    this.name = name;
    this.postCount = postCount;
    this.vipIcon = vipIcon;
    this.vipIconAnchor = vipIconAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentSearchUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentSearchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the attach below is explicit; addView needs a
    // non-null parent when that flag is true.
    View root = inflater.inflate(R.layout.moment_search_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentSearchUserItemBinding bind(@NonNull View rootView) {
    int id;
    // There are eight lookups in order, and id tracks the current one, so a break leaves it at the
    // missing view. For example, a layout lacking only vip_icon passes the first six checks and
    // breaks with id set to vip_icon, and vip_icon_anchor is never searched.
    missingId: {
      id = R.id.auth_list_view;
      RecyclerView authListView = rootView.findViewById(id);
      if (authListView == null) {
        break missingId;
      }

      id = R.id.avatar;
      SelectableRoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.follow_button;
      FollowButton followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.post_count;
      TextView postCount = rootView.findViewById(id);
      if (postCount == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vip_icon_anchor;
      Space vipIconAnchor = rootView.findViewById(id);
      if (vipIconAnchor == null) {
        break missingId;
      }

      return new MomentSearchUserItemBinding((ConstraintLayout) rootView, authListView, avatar,
          divider, followButton, name, postCount, vipIcon, vipIconAnchor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
