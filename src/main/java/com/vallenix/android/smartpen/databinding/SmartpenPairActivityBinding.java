/*
 * Binds the smartpen_pair_activity layout: a LinearLayout root holding a TitleBar and a
 * ConstraintLayout content area. inflate creates the tree and passes its root to bind, which
 * resolves both children and stores them with the root. A missing child raises a
 * NullPointerException with its resource name.
 */
package com.vallenix.android.smartpen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.smartpen.R;

import unnamed.ViewBinding2;

public final class SmartpenPairActivityBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TitleBar titleBar;

  public SmartpenPairActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.content = content;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartpenPairActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartpenPairActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root matching layout params.
    // addView then attaches it, and needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.smartpen_pair_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartpenPairActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // content is looked up before title_bar, so when both are absent the error names content.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new SmartpenPairActivityBinding((LinearLayout) rootView, content, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
