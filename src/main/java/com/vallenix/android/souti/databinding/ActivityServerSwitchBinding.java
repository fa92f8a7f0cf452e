/*
 * Holds typed references to the server switch layout: a FrameLayout root and a single
 * ShadowButton. Both inflate overloads build the layout and pass it to bind. bind looks up the
 * button and throws if it is absent.
 */
package com.vallenix.android.souti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.souti.R;
import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.ViewBinding2;

public final class ActivityServerSwitchBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShadowButton button;

  public ActivityServerSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a given parent only supplies layout parameters; the view is added to
    // the parent by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_server_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerSwitchBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so breaking out of this block leaves the failing ID for
    // the error message below.
    missingId: {
      id = R.id.button;
      ShadowButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top view must be a FrameLayout or the
      // cast throws.
      return new ActivityServerSwitchBinding((FrameLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
