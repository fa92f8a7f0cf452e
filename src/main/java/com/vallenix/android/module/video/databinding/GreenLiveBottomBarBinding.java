/*
 * Binds the green_live_bottom_bar layout, a ConstraintLayout bar holding three image switches and
 * indicators, two text views and a shadow view. inflate creates the bar and always ends in bind.
 * bind looks up the six children in a fixed order and casts the root only once all of them are
 * found. When a child is absent, the labeled block exits early and a NullPointerException reports
 * the resource name of that child, so every field of a returned binding is non-null.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

public final class GreenLiveBottomBarBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomBarFullScreenSwitch;

  /**
   * An ImageView, so callers change its image rather than any text.
   */
  @NonNull
  public final ImageView bottomBarLiveState;

  @NonNull
  public final ImageView bottomBarOrientationSwitch;

  /**
   * A TextView; nothing in this class sets its text.
   */
  @NonNull
  public final TextView bottomBarPageNum;

  /**
   * Declared as a plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View bottomBarShadow;

  @NonNull
  public final TextView bottomBarTime;

  public GreenLiveBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomBarFullScreenSwitch, @NonNull ImageView bottomBarLiveState,
      @NonNull ImageView bottomBarOrientationSwitch, @NonNull TextView bottomBarPageNum,
      @NonNull View bottomBarShadow, @NonNull TextView bottomBarTime) {
    this.rootView = rootView;
    this.bottomBarFullScreenSwitch = bottomBarFullScreenSwitch;
    this.bottomBarLiveState = bottomBarLiveState;
    this.bottomBarOrientationSwitch = bottomBarOrientationSwitch;
    this.bottomBarPageNum = bottomBarPageNum;
    this.bottomBarShadow = bottomBarShadow;
    this.bottomBarTime = bottomBarTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreenLiveBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached bar with no parent layout parameters; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreenLiveBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater because false is always passed. addView below
    // attaches it only when attachToParent is true, and a null parent in that case throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.green_live_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreenLiveBottomBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of lookups: full_screen_switch, live_state, orientation_switch, page_num, shadow,
      // time. That order decides which id the error names when several views are missing.
      id = R.id.bottom_bar_full_screen_switch;
      ImageView bottomBarFullScreenSwitch = rootView.findViewById(id);
      if (bottomBarFullScreenSwitch == null) {
        break missingId;
      }

      id = R.id.bottom_bar_live_state;
      ImageView bottomBarLiveState = rootView.findViewById(id);
      if (bottomBarLiveState == null) {
        break missingId;
      }

      id = R.id.bottom_bar_orientation_switch;
      ImageView bottomBarOrientationSwitch = rootView.findViewById(id);
      if (bottomBarOrientationSwitch == null) {
        break missingId;
      }

      id = R.id.bottom_bar_page_num;
      TextView bottomBarPageNum = rootView.findViewById(id);
      if (bottomBarPageNum == null) {
        break missingId;
      }

      id = R.id.bottom_bar_shadow;
      View bottomBarShadow = rootView.findViewById(id);
      if (bottomBarShadow == null) {
        break missingId;
      }

      id = R.id.bottom_bar_time;
      TextView bottomBarTime = rootView.findViewById(id);
      if (bottomBarTime == null) {
        break missingId;
      }

      // The cast happens only after all six lookups succeed. A non-ConstraintLayout root with
      // every child present therefore throws ClassCastException instead of the missing-view error.
      return new GreenLiveBottomBarBinding((ConstraintLayout) rootView, bottomBarFullScreenSwitch, bottomBarLiveState, bottomBarOrientationSwitch, bottomBarPageNum, bottomBarShadow, bottomBarTime);
    }
    // For example, if the first three image views are found but bottom_bar_page_num is not, id is
    // R.id.bottom_bar_page_num and the message ends in id/bottom_bar_page_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
