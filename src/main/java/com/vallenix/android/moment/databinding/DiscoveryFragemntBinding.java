/*
 * Holds the discovery layout's root RelativeLayout and its basic_mode frame, built either by
 * inflating the layout or by binding an already inflated root.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

/**
 * Binds the discovery page's layout; its other views are bound by the fragment's view binder.
 * basicMode is the place for the basic-mode view that the page's host puts over it.
 */
public final class DiscoveryFragemntBinding implements ViewBinding2 {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout basicMode;

  public DiscoveryFragemntBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout basicMode) {
    this.rootView = rootView;
    this.basicMode = basicMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoveryFragemntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout params; it is added below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.discovery_fragemnt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoveryFragemntBinding bind(@NonNull View rootView) {
    FrameLayout basicMode = rootView.findViewById(R.id.basic_mode);
    // A layout without basic_mode fails here, with the missing id's resource name, rather than
    // later on use.
    if (basicMode == null) {
      String missingId = rootView.getResources().getResourceName(R.id.basic_mode);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be the layout's RelativeLayout, or this cast throws.
    return new DiscoveryFragemntBinding((RelativeLayout) rootView, basicMode);
  }
}
