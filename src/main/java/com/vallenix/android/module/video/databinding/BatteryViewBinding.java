/*
 * Binds the battery indicator layout, whose root ConstraintLayout contains three image views: a
 * border, a capacity image and a charging image. inflate creates the view tree without attaching
 * it, optionally adds it to the parent, and then calls bind. bind resolves the three images by id,
 * and a missing one aborts with an exception naming its resource.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

public final class BatteryViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView batteryBorder;

  @NonNull
  public final ImageView batteryCapacity;

  @NonNull
  public final ImageView charging;

  public BatteryViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView batteryBorder,
      @NonNull ImageView batteryCapacity, @NonNull ImageView charging) {
    this.rootView = rootView;
    this.batteryBorder = batteryBorder;
    this.batteryCapacity = batteryCapacity;
    this.charging = charging;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because this passes false and calls addView afterwards, inflate returns the layout's own
    // root rather than the parent, which bind needs as its lookup root.
    View root = inflater.inflate(R.layout.battery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run battery_border, battery_capacity, charging; the first null result breaks
      // out with id still set to that lookup's id, so later views are never searched.
      id = R.id.battery_border;
      ImageView batteryBorder = rootView.findViewById(id);
      if (batteryBorder == null) {
        break missingId;
      }

      id = R.id.battery_capacity;
      ImageView batteryCapacity = rootView.findViewById(id);
      if (batteryCapacity == null) {
        break missingId;
      }

      id = R.id.charging;
      ImageView charging = rootView.findViewById(id);
      if (charging == null) {
        break missingId;
      }

      return new BatteryViewBinding((ConstraintLayout) rootView, batteryBorder, batteryCapacity,
          charging);
    }
    // getResourceName turns the numeric id into its package, type and entry name so the exception
    // message shows which layout element is absent. It runs only when a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
