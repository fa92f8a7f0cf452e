/*
 * Binds the user-info strip of a question item: avatar, name, auth and answer labels, price and
 * free labels, a feedback image and the vip icon views with their spacer anchor. bind is the only
 * factory; it takes an already built view, resolves the eleven ids in order and throws on the
 * first missing one. Fields are final and non-null once bind returns, and the root stays a plain
 * View.
 */
package com.vallenix.android.moment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

public final class MomentQuestionItemUserInfoViewBinding implements ViewBinding2 {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView answerView;

  @NonNull
  public final TextView auth;

  @NonNull
  public final SelectableRoundedImageView avatar;

  @NonNull
  public final ImageView feedback;

  @NonNull
  public final TextView freeView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final ConstraintLayout userInfoContainer;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final Space vipIconAnchor;

  @NonNull
  public final ImageView vipIconLand;

  /**
   * Stores references only; passing nulls here directly would bypass the checks that bind
   * performs.
   */
  public MomentQuestionItemUserInfoViewBinding(@NonNull View rootView,
      @NonNull TextView answerView, @NonNull TextView auth, @NonNull SelectableRoundedImageView avatar,
      @NonNull ImageView feedback, @NonNull TextView freeView, @NonNull TextView name,
      @NonNull TextView priceView, @NonNull ConstraintLayout userInfoContainer,
      @NonNull ImageView vipIcon, @NonNull Space vipIconAnchor, @NonNull ImageView vipIconLand) {
    this.rootView = rootView;
    this.answerView = answerView;
    this.auth = auth;
    this.avatar = avatar;
    this.feedback = feedback;
    this.freeView = freeView;
    this.name = name;
    this.priceView = priceView;
    this.userInfoContainer = userInfoContainer;
    this.vipIcon = vipIcon;
    this.vipIconAnchor = vipIconAnchor;
    this.vipIconLand = vipIconLand;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookups run from answer_view to vip_icon_land, and that order decides which id appears in the
   * exception when several are missing.
   */
  @NonNull
  public static MomentQuestionItemUserInfoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // answer_view also appears in the detail binding; each bind searches only under the root it
      // is given, so the same id in separate layouts does not clash.
      id = R.id.answer_view;
      TextView answerView = rootView.findViewById(id);
      if (answerView == null) {
        break missingId;
      }

      id = R.id.auth;
      TextView auth = rootView.findViewById(id);
      if (auth == null) {
        break missingId;
      }

      id = R.id.avatar;
      SelectableRoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.feedback;
      ImageView feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.free_view;
      TextView freeView = rootView.findViewById(id);
      if (freeView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price_view;
      TextView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.user_info_container;
      ConstraintLayout userInfoContainer = rootView.findViewById(id);
      if (userInfoContainer == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      // The anchor is a Space, and it must still be present in the tree and found here like the
      // visible views.
      id = R.id.vip_icon_anchor;
      Space vipIconAnchor = rootView.findViewById(id);
      if (vipIconAnchor == null) {
        break missingId;
      }

      id = R.id.vip_icon_land;
      ImageView vipIconLand = rootView.findViewById(id);
      if (vipIconLand == null) {
        break missingId;
      }

      // Built only when every lookup succeeded; rootView itself is kept exactly as passed.
      return new MomentQuestionItemUserInfoViewBinding(rootView, answerView, auth, avatar, feedback,
          freeView, name, priceView, userInfoContainer, vipIcon, vipIconAnchor, vipIconLand);
    }
    // Message example: if only the free label is absent, it ends with ":id/free_view" and the
    // later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
