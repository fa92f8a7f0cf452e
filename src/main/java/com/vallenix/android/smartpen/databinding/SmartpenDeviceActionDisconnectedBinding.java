/*
 * Wraps the smartpen_device_action_disconnected layout. inflate builds the view tree and passes
 * its root to bind. bind looks up the three child views by ID and stores them, together with the
 * ShadowLayout root, in final fields. Callers then reach the views through these fields and
 * getRoot without further lookups. A missing child makes bind throw a NullPointerException that
 * names its resource ID.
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

public final class SmartpenDeviceActionDisconnectedBinding implements ViewBinding2 {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final View deviceActionBg;

  @NonNull
  public final ImageView deviceActionProgress;

  @NonNull
  public final TextView deviceActionText;

  public SmartpenDeviceActionDisconnectedBinding(@NonNull ShadowLayout rootView,
      @NonNull View deviceActionBg, @NonNull ImageView deviceActionProgress,
      @NonNull TextView deviceActionText) {
    this.rootView = rootView;
    this.deviceActionBg = deviceActionBg;
    this.deviceActionProgress = deviceActionProgress;
    this.deviceActionText = deviceActionText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartpenDeviceActionDisconnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartpenDeviceActionDisconnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attaching is done
    // by the step below instead, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.smartpen_device_action_disconnected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartpenDeviceActionDisconnectedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step sets id before calling findViewById, so a break leaves id on the view that failed.
    // For example, with device_action_progress absent, the message ends in its resource name, of
    // the form package:id/device_action_progress.
    missingId: {
      id = R.id.device_action_bg;
      View deviceActionBg = rootView.findViewById(id);
      if (deviceActionBg == null) {
        break missingId;
      }

      id = R.id.device_action_progress;
      ImageView deviceActionProgress = rootView.findViewById(id);
      if (deviceActionProgress == null) {
        break missingId;
      }

      id = R.id.device_action_text;
      TextView deviceActionText = rootView.findViewById(id);
      if (deviceActionText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ShadowLayout.
      return new SmartpenDeviceActionDisconnectedBinding((ShadowLayout) rootView, deviceActionBg,
          deviceActionProgress, deviceActionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
