/*
 * Holds a single root View with no children and has no inflate methods. Callers use bind on a view
 * they have already inflated, or the public constructor, and the root is kept as a plain View
 * without a cast.
 */
package com.vallenix.android.smartpen.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import unnamed.ViewBinding2;

public final class SmartpenDeviceStatusEmptyBinding implements ViewBinding2 {
  @NonNull
  public final View rootView;

  public SmartpenDeviceStatusEmptyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartpenDeviceStatusEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SmartpenDeviceStatusEmptyBinding(rootView);
  }
}
