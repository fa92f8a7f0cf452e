/*
 * Binds the moment_compare_item_header layout, whose only looked-up child is the title TextView.
 * With a single lookup, bind checks it directly instead of using a labeled block. A missing title
 * throws a NullPointerException naming its ID. Otherwise the root, cast to ConstraintLayout, and
 * the title are stored and returned.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentCompareItemHeaderBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  public MomentCompareItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentCompareItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentCompareItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the header root. A true
    // attachToParent then adds it to the parent, which must be non-null.
    View root = inflater.inflate(R.layout.moment_compare_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentCompareItemHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.title;
    TextView title = rootView.findViewById(id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the view passed in is not a ConstraintLayout.
    return new MomentCompareItemHeaderBinding((ConstraintLayout) rootView, title);
  }
}
