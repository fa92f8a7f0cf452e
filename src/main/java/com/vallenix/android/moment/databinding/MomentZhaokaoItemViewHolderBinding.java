/*
 * Binds a layout whose root is itself a ZhaokaoView, with no child lookups; both fields refer to
 * that same root object.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.ZhaokaoView;

import unnamed.ViewBinding2;

public final class MomentZhaokaoItemViewHolderBinding implements ViewBinding2 {
  @NonNull
  public final ZhaokaoView rootView;

  /**
   * Same object as rootView, assigned from the cast of the root in bind.
   */
  @NonNull
  public final ZhaokaoView rootCopy;

  public MomentZhaokaoItemViewHolderBinding(@NonNull ZhaokaoView rootView,
      @NonNull ZhaokaoView rootCopy) {
    this.rootView = rootView;
    this.rootCopy = rootCopy;
  }

  @Override
  @NonNull
  public ZhaokaoView getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentZhaokaoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentZhaokaoItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_zhaokao_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentZhaokaoItemViewHolderBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and produce a binding holding nulls; here
    // it fails at once with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ZhaokaoView.
    ZhaokaoView rootCopy = (ZhaokaoView) rootView;

    return new MomentZhaokaoItemViewHolderBinding((ZhaokaoView) rootView, rootCopy);
  }
}
