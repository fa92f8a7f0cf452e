/*
 * Holds typed references to the views of one layout resource: a ConstraintLayout root with three
 * ImageViews, a Space and a ShadowLayout. Both inflate overloads build the view tree and pass it
 * to bind, which finds each child by ID and constructs the binding. bind can also be called
 * directly on a view inflated elsewhere. The references are final and are resolved only once.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;
import com.lihang.ShadowLayout;

import unnamed.ViewBinding2;

public final class MomentPostCreateSizeViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView h1Image;

  @NonNull
  public final ImageView h2Image;

  @NonNull
  public final ImageView h3Image;

  @NonNull
  public final Space shadowAnchor;

  @NonNull
  public final ShadowLayout shadowLayout;

  public MomentPostCreateSizeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView h1Image, @NonNull ImageView h2Image, @NonNull ImageView h3Image,
      @NonNull Space shadowAnchor, @NonNull ShadowLayout shadowLayout) {
    this.rootView = rootView;
    this.h1Image = h1Image;
    this.h2Image = h2Image;
    this.h3Image = h3Image;
    this.shadowAnchor = shadowAnchor;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPostCreateSizeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentPostCreateSizeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it, and attaching
    // is done separately below; when attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.moment_post_create_size_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentPostCreateSizeViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so breaking out of this labeled block
    // leaves id at the first view that was not found; if h2 and h3 are both absent, the message
    // names h2.
    missingId: {
      id = R.id.h1;
      ImageView h1Image = (ImageView) rootView.findViewById(id);
      if (h1Image == null) {
        break missingId;
      }

      id = R.id.h2;
      ImageView h2Image = (ImageView) rootView.findViewById(id);
      if (h2Image == null) {
        break missingId;
      }

      id = R.id.h3;
      ImageView h3Image = (ImageView) rootView.findViewById(id);
      if (h3Image == null) {
        break missingId;
      }

      id = R.id.shadow_anchor;
      Space shadowAnchor = (Space) rootView.findViewById(id);
      if (shadowAnchor == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = (ShadowLayout) rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even when every child exists.
      return new MomentPostCreateSizeViewBinding((ConstraintLayout) rootView, h1Image, h2Image,
          h3Image, shadowAnchor, shadowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
