/*
 * Wraps the block bottom sheet item layout, whose root is itself a TextView, and exposes that same
 * view as label. Both inflate overloads end in bind. bind involves no id lookup: it only casts the
 * root.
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

public final class MomentBlockBottomSheetItemBinding implements ViewBinding2 {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView label;

  public MomentBlockBottomSheetItemBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentBlockBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentBlockBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent must be non-null if attachToParent is true, since addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.moment_block_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentBlockBottomSheetItemBinding bind(@NonNull View rootView) {
    // There is no child lookup to fail, so the only checks are this null test and the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // label and rootView are one object: the root cast to TextView. A root of any other type fails
    // with a ClassCastException.
    TextView textView = (TextView) rootView;

    return new MomentBlockBottomSheetItemBinding((TextView) rootView, textView);
  }
}
