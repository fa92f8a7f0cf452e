/*
 * Wraps the complain_tag_item layout, whose root is a single TextView, in a binding object;
 * inflate produces the view and hands it to bind, which does no id lookups.
 */
package com.vallenix.android.business.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.ke.R;

import unnamed.ViewBinding2;

public final class ComplainTagItemBinding implements ViewBinding2 {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tag;

  public ComplainTagItemBinding(@NonNull TextView rootView, @NonNull TextView tag) {
    this.rootView = rootView;
    this.tag = tag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplainTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplainTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.complain_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplainTagItemBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast below and be stored, since casting null never
    // fails.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same TextView becomes both rootView and tag, so text set through tag changes the view
    // that getRoot returns. A root of any other type throws ClassCastException.
    TextView tag = (TextView) rootView;

    return new ComplainTagItemBinding(tag, tag);
  }
}
