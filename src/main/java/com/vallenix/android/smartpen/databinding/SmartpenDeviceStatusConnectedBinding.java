/*
 * Binds the smartpen_device_status_connected layout, whose LinearLayout root holds one required
 * TextView, device_status_battery. inflate creates the tree and delegates to bind, which finds
 * that view and wraps both views in a holder with final fields.
 */
package com.vallenix.android.smartpen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.smartpen.R;

import unnamed.ViewBinding2;

public final class SmartpenDeviceStatusConnectedBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView deviceStatusBattery;

  public SmartpenDeviceStatusConnectedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceStatusBattery) {
    this.rootView = rootView;
    this.deviceStatusBattery = deviceStatusBattery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartpenDeviceStatusConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartpenDeviceStatusConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and attaching happens below.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.smartpen_device_status_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartpenDeviceStatusConnectedBinding bind(@NonNull View rootView) {
    int id = R.id.device_status_battery;
    TextView deviceStatusBattery = rootView.findViewById(id);
    // With only one required child, no labeled block is needed. A missing view throws at once,
    // with its name produced by getResourceName.
    if (deviceStatusBattery == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This cast throws ClassCastException when the root is not a LinearLayout.
    return new SmartpenDeviceStatusConnectedBinding((LinearLayout) rootView, deviceStatusBattery);
  }
}
