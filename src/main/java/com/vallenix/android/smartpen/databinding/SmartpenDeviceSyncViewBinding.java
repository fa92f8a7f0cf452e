/*
 * Binds the smartpen_device_sync_view layout, a LinearLayout root holding the sync_icon image and
 * the sync_text label. inflate builds the tree, then calls bind. bind resolves both children and
 * fails with a NullPointerException naming the first ID it does not find.
 */
package com.vallenix.android.smartpen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.smartpen.R;

import unnamed.ViewBinding2;

public final class SmartpenDeviceSyncViewBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView syncIcon;

  @NonNull
  public final TextView syncText;

  public SmartpenDeviceSyncViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView syncIcon, @NonNull TextView syncText) {
    this.rootView = rootView;
    this.syncIcon = syncIcon;
    this.syncText = syncText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartpenDeviceSyncViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartpenDeviceSyncViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, and addView below attaches it.
    // attachToParent true with a null parent therefore cannot succeed.
    View root = inflater.inflate(R.layout.smartpen_device_sync_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartpenDeviceSyncViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // sync_icon is checked before sync_text, so when both are missing only sync_icon is reported.
    missingId: {
      id = R.id.sync_icon;
      ImageView syncIcon = rootView.findViewById(id);
      if (syncIcon == null) {
        break missingId;
      }

      id = R.id.sync_text;
      TextView syncText = rootView.findViewById(id);
      if (syncText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new SmartpenDeviceSyncViewBinding((LinearLayout) rootView, syncIcon, syncText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
