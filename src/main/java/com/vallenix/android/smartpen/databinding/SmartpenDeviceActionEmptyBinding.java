/*
 * Binds the smartpen_device_action_empty layout, a ShadowLayout root with a background view, an
 * icon and a text. inflate creates the tree and hands it to bind. bind resolves the three children
 * in order and keeps them in final fields, so later access needs no findViewById. The first child
 * that is not found stops bind with a NullPointerException carrying that child's resource name.
 */
package com.vallenix.android.smartpen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.smartpen.R;
import com.lihang.ShadowLayout;

import unnamed.ViewBinding2;

public final class SmartpenDeviceActionEmptyBinding implements ViewBinding2 {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final View deviceActionBg;

  @NonNull
  public final ImageView deviceActionIcon;

  @NonNull
  public final TextView deviceActionText;

  public SmartpenDeviceActionEmptyBinding(@NonNull ShadowLayout rootView,
      @NonNull View deviceActionBg, @NonNull ImageView deviceActionIcon,
      @NonNull TextView deviceActionText) {
    this.rootView = rootView;
    this.deviceActionBg = deviceActionBg;
    this.deviceActionIcon = deviceActionIcon;
    this.deviceActionText = deviceActionText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartpenDeviceActionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartpenDeviceActionEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still gives the root layout params that fit
    // that parent. The manual addView then does the attaching, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.smartpen_device_action_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartpenDeviceActionEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run device_action_bg, device_action_icon, device_action_text. If both the icon and
    // the text are missing, id stops at device_action_icon, and only that name is reported.
    missingId: {
      id = R.id.device_action_bg;
      View deviceActionBg = rootView.findViewById(id);
      if (deviceActionBg == null) {
        break missingId;
      }

      id = R.id.device_action_icon;
      ImageView deviceActionIcon = rootView.findViewById(id);
      if (deviceActionIcon == null) {
        break missingId;
      }

      id = R.id.device_action_text;
      TextView deviceActionText = rootView.findViewById(id);
      if (deviceActionText == null) {
        break missingId;
      }

      // A root of any type other than ShadowLayout makes this cast throw ClassCastException.
      return new SmartpenDeviceActionEmptyBinding((ShadowLayout) rootView, deviceActionBg,
          deviceActionIcon, deviceActionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
