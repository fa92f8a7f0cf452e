/*
 * Binds the speed_switch_view layout, which has a ConstraintLayout root and a RecyclerView with id
 * speed_list. inflate builds the view tree, and bind finds speed_list or throws with its resource
 * name if it is absent. The container field is the root cast, so container and rootView are one
 * object.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

public final class SpeedSwitchViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView speedList;

  public SpeedSwitchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView speedList) {
    this.rootView = rootView;
    this.container = container;
    this.speedList = speedList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params because attachToRoot is false; attachment is left to
    // the flag below.
    View root = inflater.inflate(R.layout.speed_switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedSwitchViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when speed_list is also missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.speed_list;
      RecyclerView speedList = rootView.findViewById(id);
      if (speedList == null) {
        break missingId;
      }

      return new SpeedSwitchViewBinding((ConstraintLayout) rootView, container, speedList);
    }
    // speed_list is the only id checked, so this line is reached only when it is absent, and the
    // message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
