/*
 * Binds layout moment_follow_button to an icon image and a text label. Its ConstraintLayout root
 * is stored both as rootView and as container. bind casts the root first, then finds follow_icon
 * and follow_text in order, breaking out on the first null. The inflate overloads build the tree
 * and delegate to bind. The binding holds four final references, two of which are the same object.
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

public final class MomentFollowButtonBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView textView;

  public MomentFollowButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView iconView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.container = container;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentFollowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentFollowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_follow_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentFollowButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Casting before the lookups means a non-ConstraintLayout root throws ClassCastException
      // before either child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.follow_icon;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      // If follow_icon resolved but follow_text did not, id now holds R.id.follow_text and the
      // thrown message names it.
      id = R.id.follow_text;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new MomentFollowButtonBinding((ConstraintLayout) rootView, container, iconView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
