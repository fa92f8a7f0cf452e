/*
 * Binds a single liked-user avatar whose layout is just one SelectableRoundedImageView. bind does
 * no id lookups: the root is the image, so rootView and image hold the same object.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

public final class MomentLikedUsersItemBinding implements ViewBinding2 {
  @NonNull
  public final SelectableRoundedImageView rootView;

  @NonNull
  public final SelectableRoundedImageView image;

  public MomentLikedUsersItemBinding(@NonNull SelectableRoundedImageView rootView,
      @NonNull SelectableRoundedImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public SelectableRoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentLikedUsersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentLikedUsersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.moment_liked_users_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentLikedUsersItemBinding bind(@NonNull View rootView) {
    // There is no child lookup that could fail, so this is the only check. A null root throws
    // NullPointerException whose message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class fails this cast with ClassCastException.
    SelectableRoundedImageView image = (SelectableRoundedImageView) rootView;

    return new MomentLikedUsersItemBinding((SelectableRoundedImageView) rootView, image);
  }
}
