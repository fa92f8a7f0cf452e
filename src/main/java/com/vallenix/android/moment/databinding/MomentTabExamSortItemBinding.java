/*
 * Wraps the moment_tab_exam_sort_item layout, whose root is itself a TextView, so binding needs no
 * child lookups and the one view is exposed twice.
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

public final class MomentTabExamSortItemBinding implements ViewBinding2 {
  @NonNull
  public final TextView rootView;

  /**
   * Same instance as rootView; bind casts the root once and passes it to both fields.
   */
  @NonNull
  public final TextView textView;

  public MomentTabExamSortItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentTabExamSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentTabExamSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_tab_exam_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentTabExamSortItemBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only null check; a non-null root that is not a TextView
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new MomentTabExamSortItemBinding((TextView) rootView, textView);
  }
}
