/*
 * Wraps the auth item layout: a ConstraintLayout root holding one required ImageView, auth_icon.
 * The inflate overloads delegate to bind. bind returns the holder when auth_icon is present and
 * otherwise throws a NullPointerException naming that id.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentAuthItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView authIcon;

  public MomentAuthItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView authIcon) {
    this.rootView = rootView;
    this.authIcon = authIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentAuthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentAuthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; with attachToParent true the parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.moment_auth_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentAuthItemBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup happens here, so on a break id is always auth_icon.
    missingId: {
      id = R.id.auth_icon;
      ImageView authIcon = rootView.findViewById(id);
      if (authIcon == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new MomentAuthItemBinding((ConstraintLayout) rootView, authIcon);
    }
    // The message is built from the resource name, not the raw integer, so it reads as
    // package:id/auth_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
