/*
 * Gives typed access to the auth user page item layout, whose FrameLayout root doubles as the item
 * container, plus an auth icon and an auth name. Both inflate overloads funnel into bind. bind
 * looks up auth_icon and then auth_name, and throws a NullPointerException for whichever is
 * missing first. itemContainer needs no lookup.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentAuthUserPageItemBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView authIcon;

  @NonNull
  public final TextView authName;

  @NonNull
  public final FrameLayout itemContainer;

  public MomentAuthUserPageItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView authIcon,
      @NonNull TextView authName, @NonNull FrameLayout itemContainer) {
    this.rootView = rootView;
    this.authIcon = authIcon;
    this.authName = authName;
    this.itemContainer = itemContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentAuthUserPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentAuthUserPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the root is returned detached; it is attached only by the
    // explicit addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.moment_auth_user_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentAuthUserPageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order matters for the error: if both are missing, id still holds auth_icon when the
      // break happens, so only auth_icon is reported.
      id = R.id.auth_icon;
      ImageView authIcon = rootView.findViewById(id);
      if (authIcon == null) {
        break missingId;
      }

      id = R.id.auth_name;
      TextView authName = rootView.findViewById(id);
      if (authName == null) {
        break missingId;
      }

      // itemContainer is the root itself, so this step cannot fail, and itemContainer and rootView
      // are the same object.
      FrameLayout itemContainer = (FrameLayout) rootView;

      return new MomentAuthUserPageItemBinding((FrameLayout) rootView, authIcon, authName,
          itemContainer);
    }
    // The id left by the last lookup before the break is converted to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
