/*
 * Binds the sales_group_group_header_item layout, a ConstraintLayout root holding a
 * group_header_name text and a more_view_container row with its text. inflate hands the root to
 * bind, which requires all three child ids and otherwise throws, naming the first missing one. The
 * fields are final and refer to the views found at bind time.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class SalesGroupGroupHeaderItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView groupHeaderName;

  @NonNull
  public final LinearLayout moreViewContainer;

  @NonNull
  public final TextView moreViewText;

  public SalesGroupGroupHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView groupHeaderName, @NonNull LinearLayout moreViewContainer,
      @NonNull TextView moreViewText) {
    this.rootView = rootView;
    this.groupHeaderName = groupHeaderName;
    this.moreViewContainer = moreViewContainer;
    this.moreViewText = moreViewText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesGroupGroupHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached with parent used for layout params, then adds the root only if
   * attachToParent is true; parent must be non-null in that case.
   */
  @NonNull
  public static SalesGroupGroupHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sales_group_group_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesGroupGroupHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go group_header_name, more_view_container, more_view_text, and the first absent one
    // ends the block with its id saved.
    missingId: {
      id = R.id.group_header_name;
      TextView groupHeaderName = rootView.findViewById(id);
      if (groupHeaderName == null) {
        break missingId;
      }

      id = R.id.more_view_container;
      // A view with this id that is not a LinearLayout throws ClassCastException here rather than
      // the missing-view error.
      LinearLayout moreViewContainer = rootView.findViewById(id);
      if (moreViewContainer == null) {
        break missingId;
      }

      id = R.id.more_view_text;
      TextView moreViewText = rootView.findViewById(id);
      if (moreViewText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed.
      return new SalesGroupGroupHeaderItemBinding((ConstraintLayout) rootView, groupHeaderName,
          moreViewContainer, moreViewText);
    }
    // getResourceName expands the saved id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
