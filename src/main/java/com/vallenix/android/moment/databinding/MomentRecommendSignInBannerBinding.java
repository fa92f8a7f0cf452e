/*
 * Binds the moment_recommend_sign_in_banner layout: a ConstraintLayout root with two TextViews and
 * two ImageViews. The inflate overloads build the tree and pass the root to bind, which looks up
 * content, draw_icon, icon and jump_content in that order. The first one it cannot find stops the
 * lookup and produces a NullPointerException naming its ID. Otherwise a binding with every field
 * filled is returned.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentRecommendSignInBannerBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView drawIconView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView jumpContentView;

  public MomentRecommendSignInBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentView, @NonNull ImageView drawIconView, @NonNull ImageView iconView,
      @NonNull TextView jumpContentView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.drawIconView = drawIconView;
    this.iconView = iconView;
    this.jumpContentView = jumpContentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentRecommendSignInBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentRecommendSignInBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_recommend_sign_in_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentRecommendSignInBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // findViewById searches the whole tree under rootView, so content may sit at any depth. The
      // common banner binding uses the same ID name, and each binding resolves it only within its
      // own tree.
      TextView contentView = rootView.findViewById(R.id.content);
      if (contentView == null) {
        id = R.id.content;
        break missingId;
      }

      ImageView drawIconView = rootView.findViewById(R.id.draw_icon);
      if (drawIconView == null) {
        id = R.id.draw_icon;
        break missingId;
      }

      ImageView iconView = rootView.findViewById(R.id.icon);
      if (iconView == null) {
        id = R.id.icon;
        break missingId;
      }

      TextView jumpContentView = rootView.findViewById(R.id.jump_content);
      if (jumpContentView == null) {
        id = R.id.jump_content;
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new MomentRecommendSignInBannerBinding((ConstraintLayout) rootView, contentView,
          drawIconView, iconView, jumpContentView);
    }
    // getResourceName returns the "package:type/entry" form. A missing draw_icon therefore yields
    // a message ending in ":id/draw_icon", prefixed by the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
