/*
 * Binds a caller-supplied root view and ten children found by ID, among them a RecyclerView, a
 * SelectableRoundedImageView, a FollowButton, a RoundCornerButton, TextViews, ImageViews, a
 * ConstraintLayout and a Space. There is no inflate method: the root must already exist, and it is
 * kept as a plain View without a cast. bind checks every child in a fixed order and either returns
 * a complete binding or throws a NullPointerException naming the first missing resource. The
 * fields are final, so each reference is resolved once per bind call.
 */
package com.vallenix.android.moment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.ui.FollowButton;
import com.vallenix.android.ui.RoundCornerButton;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

public final class MomentPostItemUserInfoViewBinding implements ViewBinding2 {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView authList;

  @NonNull
  public final SelectableRoundedImageView avatar;

  @NonNull
  public final ImageView feedbackIcon;

  @NonNull
  public final FollowButton followButton;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RoundCornerButton one2OneBookingButton;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final ConstraintLayout userInfoContainer;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final Space vipIconAnchor;

  public MomentPostItemUserInfoViewBinding(@NonNull View rootView,
      @NonNull RecyclerView authList, @NonNull SelectableRoundedImageView avatar,
      @NonNull ImageView feedbackIcon, @NonNull FollowButton followButton,
      @NonNull TextView nameView, @NonNull RoundCornerButton one2OneBookingButton,
      @NonNull TextView timeView, @NonNull ConstraintLayout userInfoContainer,
      @NonNull ImageView vipIcon, @NonNull Space vipIconAnchor) {
    this.rootView = rootView;
    this.authList = authList;
    this.avatar = avatar;
    this.feedbackIcon = feedbackIcon;
    this.followButton = followButton;
    this.nameView = nameView;
    this.one2OneBookingButton = one2OneBookingButton;
    this.timeView = timeView;
    this.userInfoContainer = userInfoContainer;
    this.vipIcon = vipIcon;
    this.vipIconAnchor = vipIconAnchor;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPostItemUserInfoViewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the failure path below always knows which ID was being
    // searched when the block was left.
    int id;
    // The first null ends the labeled block; if name and time are both absent, id is left at name
    // and the lookups from one2one_booking onward are skipped.
    missingId: {
      id = R.id.auth_list;
      RecyclerView authList = (RecyclerView) rootView.findViewById(id);
      if (authList == null) {
        break missingId;
      }

      id = R.id.avatar;
      SelectableRoundedImageView avatar = (SelectableRoundedImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.feedback;
      ImageView feedbackIcon = (ImageView) rootView.findViewById(id);
      if (feedbackIcon == null) {
        break missingId;
      }

      id = R.id.follow_button;
      FollowButton followButton = (FollowButton) rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameView = (TextView) rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.one2one_booking;
      RoundCornerButton one2OneBookingButton = (RoundCornerButton) rootView.findViewById(id);
      if (one2OneBookingButton == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeView = (TextView) rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.user_info_container;
      ConstraintLayout userInfoContainer = (ConstraintLayout) rootView.findViewById(id);
      if (userInfoContainer == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = (ImageView) rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vip_icon_anchor;
      Space vipIconAnchor = (Space) rootView.findViewById(id);
      if (vipIconAnchor == null) {
        break missingId;
      }

      // rootView is passed through uncast, so a root of any View type works as long as all ten
      // children are found beneath it.
      return new MomentPostItemUserInfoViewBinding(rootView, authList, avatar, feedbackIcon,
          followButton, nameView, one2OneBookingButton, timeView, userInfoContainer, vipIcon,
          vipIconAnchor);
    }
    // Reached only by a break; getResourceName expands the failing ID into its package:type/entry
    // name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
