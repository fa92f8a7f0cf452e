/*
 * Binds the order_gift_express_activity layout, whose ConstraintLayout root also serves as the
 * content layout and holds a RecyclerView and a TitleBar. inflate creates the tree and hands it to
 * bind. bind finds the two children by ID and returns a holder of final fields, or throws with the
 * name of the first missing ID.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class OrderGiftExpressActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind sets both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Filled from the list_view ID, not an ID named list.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TitleBar titleBar;

  public OrderGiftExpressActivityBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ConstraintLayout contentLayout,
                                          @NonNull RecyclerView list, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.list = list;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderGiftExpressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given container layout params; the caller
    // must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderGiftExpressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root for bind;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.order_gift_express_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderGiftExpressActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    // The root was already cast above, so a root of another type fails with ClassCastException
    // before any lookup runs.
    int id;
    missingId: {
      id = R.id.list_view;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new OrderGiftExpressActivityBinding((ConstraintLayout) rootView, contentLayout, list,
          titleBar);
    }
    // id holds list_view if the list is missing, or title_bar if only the title bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
