/*
 * Wraps the bottom_sheet_item layout, whose root is a lone TextView that serves as both rootView
 * and textView. inflate inflates unattached and optionally adds it to the parent; bind null-checks
 * and casts.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.R;

import unnamed.ViewBinding2;

public final class BottomSheetItemBinding implements ViewBinding2 {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView;

  public BottomSheetItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An unattached inflate returns the TextView itself; it is added to a non-null parent only
    // when asked.
    View root = inflater.inflate(R.layout.bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup: the root is the text view, so both fields hold one object.
    TextView textView = (TextView) rootView;

    return new BottomSheetItemBinding((TextView) rootView, textView);
  }
}
