/*
 * Binds the smartpen_device_status_disconnected layout, which exposes only its LinearLayout root,
 * so bind makes no child lookups.
 */
package com.vallenix.android.smartpen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.smartpen.R;

import unnamed.ViewBinding2;

public final class SmartpenDeviceStatusDisconnectedBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  public SmartpenDeviceStatusDisconnectedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartpenDeviceStatusDisconnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartpenDeviceStatusDisconnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params, and addView below does the attaching. This
    // means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.smartpen_device_status_disconnected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartpenDeviceStatusDisconnectedBinding bind(@NonNull View rootView) {
    // The root is the only input, so this check and the cast below are the only ways bind can
    // fail. The exception message here is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the inflated root is not a LinearLayout.
    return new SmartpenDeviceStatusDisconnectedBinding((LinearLayout) rootView);
  }
}
