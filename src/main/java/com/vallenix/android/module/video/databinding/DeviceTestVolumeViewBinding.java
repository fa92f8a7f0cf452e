/*
 * Binds the device test volume layout: a root LinearLayout holding eight child views, volume0 to
 * volume7, each kept as its own field rather than in an array. inflate creates the tree unattached
 * and optionally adds it to a parent. bind resolves the eight ids in ascending order, returns the
 * binding when all exist, and otherwise throws with the resource name of the first missing id.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

public final class DeviceTestVolumeViewBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each volume view is typed as plain View, so users of this binding get no widget-specific
   * methods for them; the digit in each field name matches its R.id.volume_N id.
   */
  @NonNull
  public final View volume0;

  @NonNull
  public final View volume1;

  @NonNull
  public final View volume2;

  @NonNull
  public final View volume3;

  @NonNull
  public final View volume4;

  @NonNull
  public final View volume5;

  @NonNull
  public final View volume6;

  @NonNull
  public final View volume7;

  public DeviceTestVolumeViewBinding(@NonNull LinearLayout rootView, @NonNull View volume0,
      @NonNull View volume1, @NonNull View volume2, @NonNull View volume3, @NonNull View volume4,
      @NonNull View volume5, @NonNull View volume6, @NonNull View volume7) {
    this.rootView = rootView;
    this.volume0 = volume0;
    this.volume1 = volume1;
    this.volume2 = volume2;
    this.volume3 = volume3;
    this.volume4 = volume4;
    this.volume5 = volume5;
    this.volume6 = volume6;
    this.volume7 = volume7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceTestVolumeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceTestVolumeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_test_volume_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceTestVolumeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked from volume_0 up to volume_7. If, for example, volume_3 and volume_5 are
    // both absent, the block exits at volume_3 and the message names that id.
    missingId: {
      id = R.id.volume_0;
      View volume0 = rootView.findViewById(id);
      if (volume0 == null) {
        break missingId;
      }

      id = R.id.volume_1;
      View volume1 = rootView.findViewById(id);
      if (volume1 == null) {
        break missingId;
      }

      id = R.id.volume_2;
      View volume2 = rootView.findViewById(id);
      if (volume2 == null) {
        break missingId;
      }

      id = R.id.volume_3;
      View volume3 = rootView.findViewById(id);
      if (volume3 == null) {
        break missingId;
      }

      id = R.id.volume_4;
      View volume4 = rootView.findViewById(id);
      if (volume4 == null) {
        break missingId;
      }

      id = R.id.volume_5;
      View volume5 = rootView.findViewById(id);
      if (volume5 == null) {
        break missingId;
      }

      id = R.id.volume_6;
      View volume6 = rootView.findViewById(id);
      if (volume6 == null) {
        break missingId;
      }

      id = R.id.volume_7;
      View volume7 = rootView.findViewById(id);
      if (volume7 == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's order, volume0 through volume7, because all
      // share the View type and a swap would still compile.
      return new DeviceTestVolumeViewBinding((LinearLayout) rootView, volume0, volume1, volume2,
          volume3, volume4, volume5, volume6, volume7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
