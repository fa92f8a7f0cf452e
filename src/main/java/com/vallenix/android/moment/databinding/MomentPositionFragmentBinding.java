/*
 * Binds the moment_position_fragment layout, a FrameLayout root holding one PositionView, so a
 * caller gets both as typed fields. inflate builds the layout and passes its root to bind, which
 * finds the PositionView by zhaokao_position_view and throws if it is absent.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.zhaokao.position.PositionView;

import unnamed.ViewBinding2;

public final class MomentPositionFragmentBinding implements ViewBinding2 {

  @NonNull public final FrameLayout rootView;

  @NonNull public final PositionView positionView;

  public MomentPositionFragmentBinding(
      @NonNull FrameLayout rootView,
      @NonNull PositionView positionView) {
    this.rootView = rootView;
    this.positionView = positionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPositionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentPositionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is added by hand when attachToParent is
    // true, so a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.moment_position_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentPositionFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zhaokao_position_view;
      PositionView positionView = (PositionView) rootView.findViewById(id);
      if (positionView == null) {
        break missingId;
      }

      // Casting the root requires the layout root to be a FrameLayout.
      return new MomentPositionFragmentBinding((FrameLayout) rootView, positionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
