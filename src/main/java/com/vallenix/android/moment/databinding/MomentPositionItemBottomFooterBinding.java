/*
 * Binds moment_position_item_bottom_footer, whose root is a ShadowConstraintLayout holding a
 * TextView desc and an ImageView tip. Instances come from inflate, which builds the layout and
 * forwards its root, or from bind on an existing tree; bind checks both child IDs and fails with a
 * NullPointerException naming the first missing one.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.ViewBinding2;

public final class MomentPositionItemBottomFooterBinding implements ViewBinding2 {

  @NonNull public final ShadowConstraintLayout rootView;

  @NonNull public final TextView desc;

  @NonNull public final ImageView tip;

  public MomentPositionItemBottomFooterBinding(
      @NonNull ShadowConstraintLayout rootView, @NonNull TextView desc, @NonNull ImageView tip) {
    this.rootView = rootView;
    this.desc = desc;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ShadowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPositionItemBottomFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentPositionItemBottomFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens in the next step, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.moment_position_item_bottom_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentPositionItemBottomFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = (TextView) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tip;
      ImageView tip = (ImageView) rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // The root cast ties this binding to layouts whose root is a ShadowConstraintLayout.
      return new MomentPositionItemBottomFooterBinding((ShadowConstraintLayout) rootView, desc,
          tip);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
