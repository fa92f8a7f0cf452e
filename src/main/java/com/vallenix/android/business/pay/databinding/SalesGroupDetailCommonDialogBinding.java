/*
 * Binds the views of the sales_group_detail_common_dialog layout, a LinearLayout root holding a
 * close icon, a RecyclerView, a divider and a title, to final typed fields. Both inflate overloads
 * end in bind, which checks close, detail_list, divider and title in that order. It returns a
 * binding only when all of them are found, and otherwise throws, naming the first absent id.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class SalesGroupDetailCommonDialogBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView detailList;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  /**
   * Stores views already resolved by bind and performs no checks.
   */
  public SalesGroupDetailCommonDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull RecyclerView detailList,
      @NonNull LinearLayout container, @NonNull View divider, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.detailList = detailList;
    this.container = container;
    this.divider = divider;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesGroupDetailCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesGroupDetailCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater uses parent only for layout params; attaching, when asked
    // for, is a separate addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.sales_group_detail_common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesGroupDetailCommonDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.detail_list;
      // findViewById is generic, so the type comes from this variable; a view with this id that is
      // not a RecyclerView throws ClassCastException at this assignment.
      RecyclerView detailList = rootView.findViewById(id);
      if (detailList == null) {
        break missingId;
      }

      // The root doubles as container; the cast throws ClassCastException if the layout root is
      // not a LinearLayout, before divider and title are checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SalesGroupDetailCommonDialogBinding((LinearLayout) rootView, close, detailList,
          container, divider, title);
    }
    // Reached only through a break; getResourceName turns the saved id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
