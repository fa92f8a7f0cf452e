/*
 * Holds the image and red_dot views of the icon overlay layout, whose root must be a FrameLayout.
 * inflate creates the layout, either detached or added to a parent, and passes the root to bind,
 * which resolves both children and throws NullPointerException naming the first one missing.
 */
package com.vallenix.android.module.souti.suspend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.souti.suspend.R;

import unnamed.ViewBinding2;

/**
 * Contains the view binding info corresponding to the souti_suspend_icon_view.xml layout.
 */
public final class SoutiSuspendIconViewBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Typed as a plain View, so red_dot can be any view class in the layout XML.
   */
  @NonNull
  public final View redDot;

  public SoutiSuspendIconViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull View redDot) {
    this.rootView = rootView;
    this.image = image;
    this.redDot = redDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiSuspendIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiSuspendIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the layout root itself; when
    // attachToParent is true the root is added afterward, and parent must then be non-null.
    View root = inflater.inflate(R.layout.souti_suspend_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiSuspendIconViewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: breaking out leaves id set to the lookup that failed. If image is missing the
    // error names image, and red_dot is never checked.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.red_dot;
      View redDot = rootView.findViewById(id);
      if (redDot == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a FrameLayout.
      return new SoutiSuspendIconViewBinding((FrameLayout) rootView, image, redDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
