/*
 * Binds the moment_browse_time_item_view layout, whose root is itself the single TextView. bind
 * does no id lookups: it rejects a null view and then uses that same view for both the root and
 * the time field.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentBrowseTimeItemViewBinding implements ViewBinding2 {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView time;

  public MomentBrowseTimeItemViewBinding(@NonNull TextView rootView, @NonNull TextView time) {
    this.rootView = rootView;
    this.time = time;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentBrowseTimeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentBrowseTimeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_browse_time_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentBrowseTimeItemViewBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the casts below, since casting null succeeds in Java,
    // and produce a binding holding null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView must be a TextView; any other root type throws ClassCastException here.
    TextView time = (TextView) rootView;

    return new MomentBrowseTimeItemViewBinding((TextView) rootView, time);
  }
}
