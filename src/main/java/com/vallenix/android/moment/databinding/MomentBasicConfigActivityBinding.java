/*
 * Holds typed references to the basic config activity layout: a LinearLayout root, a SwitchButton
 * and a divider view. Both inflate overloads feed the inflated root into bind. bind checks
 * basic_switch and then divider, and throws a NullPointerException naming the first id that is
 * absent.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.SwitchButton;

import unnamed.ViewBinding2;

public final class MomentBasicConfigActivityBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchButton basicSwitch;

  @NonNull
  public final View divider;

  public MomentBasicConfigActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton basicSwitch, @NonNull View divider) {
    this.rootView = rootView;
    this.basicSwitch = basicSwitch;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentBasicConfigActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentBasicConfigActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching happens only through the explicit addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.moment_basic_config_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentBasicConfigActivityBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so exiting the block early leaves the id of the missing
    // view in place for the message.
    missingId: {
      id = R.id.basic_switch;
      SwitchButton basicSwitch = rootView.findViewById(id);
      if (basicSwitch == null) {
        break missingId;
      }

      // divider is typed as plain View, so any widget with this id satisfies the check.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException.
      return new MomentBasicConfigActivityBinding((LinearLayout) rootView, basicSwitch, divider);
    }
    // Converts the failing id into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
