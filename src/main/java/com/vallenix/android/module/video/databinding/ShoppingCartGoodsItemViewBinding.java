/*
 * Binds the shopping_cart_goods_item_view layout to typed references for the eleven child views it
 * finds by id, plus its ShadowConstraintLayout root. inflate builds the view tree and passes it to
 * bind, which looks up each child in a fixed order and stops at the first one it cannot find. On
 * success the constructor stores every reference. container is the root itself, so container and
 * rootView point to one view. bind gives callers either a complete binding or an exception, never
 * a partial binding.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.ViewBinding2;

public final class ShoppingCartGoodsItemViewBinding implements ViewBinding2 {
  @NonNull
  public final ShadowConstraintLayout rootView;

  @NonNull
  public final TextView buy;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView limit;

  @NonNull
  public final TextView order;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView promotion;

  @NonNull
  public final LinearLayout promotionHolder;

  @NonNull
  public final ShadowConstraintLayout container;

  @NonNull
  public final TextView saleStatusText;

  @NonNull
  public final TextView saleStatusTime;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Arguments follow bind's lookup order, and container receives the same object as rootView.
   */
  public ShoppingCartGoodsItemViewBinding(@NonNull ShadowConstraintLayout rootView,
      @NonNull TextView buy, @NonNull View divider, @NonNull TextView limit, @NonNull TextView order,
      @NonNull TextView price, @NonNull TextView promotion, @NonNull LinearLayout promotionHolder,
      @NonNull ShadowConstraintLayout container, @NonNull TextView saleStatusText,
      @NonNull TextView saleStatusTime, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.buy = buy;
    this.divider = divider;
    this.limit = limit;
    this.order = order;
    this.price = price;
    this.promotion = promotion;
    this.promotionHolder = promotionHolder;
    this.container = container;
    this.saleStatusText = saleStatusText;
    this.saleStatusTime = saleStatusTime;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ShadowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingCartGoodsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingCartGoodsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only shapes the root's layout params because attachToRoot is false;
    // adding the view happens below.
    View root = inflater.inflate(R.layout.shopping_cart_goods_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingCartGoodsItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run buy, divider, limit, order, price, promotion, promotion_holder,
    // sale_status_text, sale_status_time, subtitle, title. For example, if only promotion and
    // title were absent, id holds R.id.promotion when the block is left, and the exception names
    // promotion, not title.
    missingId: {
      id = R.id.buy;
      TextView buy = rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.limit;
      TextView limit = rootView.findViewById(id);
      if (limit == null) {
        break missingId;
      }

      id = R.id.order;
      TextView order = rootView.findViewById(id);
      if (order == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.promotion;
      TextView promotion = rootView.findViewById(id);
      if (promotion == null) {
        break missingId;
      }

      id = R.id.promotion_holder;
      LinearLayout promotionHolder = rootView.findViewById(id);
      if (promotionHolder == null) {
        break missingId;
      }

      // container takes the root directly instead of a lookup, so it can never be reported as
      // missing. The cast throws ClassCastException when the root is not a ShadowConstraintLayout.
      ShadowConstraintLayout container = (ShadowConstraintLayout) rootView;

      id = R.id.sale_status_text;
      TextView saleStatusText = rootView.findViewById(id);
      if (saleStatusText == null) {
        break missingId;
      }

      id = R.id.sale_status_time;
      TextView saleStatusTime = rootView.findViewById(id);
      if (saleStatusTime == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ShoppingCartGoodsItemViewBinding((ShadowConstraintLayout) rootView, buy, divider,
          limit, order, price, promotion, promotionHolder, container, saleStatusText, saleStatusTime,
          subtitle, title);
    }
    // id is the last value set before the break, and getResourceName turns it into the full
    // resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
