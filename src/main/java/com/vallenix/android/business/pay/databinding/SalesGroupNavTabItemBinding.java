/*
 * Binds the sales_group_nav_tab_item layout, a FrameLayout root with an indicator image and a name
 * text. inflate passes the root to bind, which needs both child ids and otherwise throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class SalesGroupNavTabItemBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView navTabIndicator;

  @NonNull
  public final TextView navTabName;

  public SalesGroupNavTabItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView navTabIndicator, @NonNull TextView navTabName) {
    this.rootView = rootView;
    this.navTabIndicator = navTabIndicator;
    this.navTabName = navTabName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesGroupNavTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, using parent only for layout params, and adds the root itself when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static SalesGroupNavTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sales_group_nav_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesGroupNavTabItemBinding bind(@NonNull View rootView) {
    int id;
    // The indicator is checked before the name, so if both are missing the message names
    // nav_tab_indicator.
    missingId: {
      id = R.id.nav_tab_indicator;
      ImageView navTabIndicator = rootView.findViewById(id);
      if (navTabIndicator == null) {
        break missingId;
      }

      id = R.id.nav_tab_name;
      TextView navTabName = rootView.findViewById(id);
      if (navTabName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups succeed; a root of another type
      // throws ClassCastException here.
      return new SalesGroupNavTabItemBinding((FrameLayout) rootView, navTabIndicator, navTabName);
    }
    // getResourceName turns the saved id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
