/*
 * Wraps the pay_channel_vertical_item layout, a RelativeLayout root holding the channel icon, a
 * selection image, the channel text and a RecyclerView of promotion hints. inflate creates the
 * views and hands the root to bind. bind resolves the four children in a fixed order and builds
 * the holder only if all are found. The first absent view stops binding, and the resulting
 * NullPointerException names that view's id.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class PayChannelVerticalItemBinding implements ViewBinding2 {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView payChannelImage;

  @NonNull
  public final ImageView payChannelSelect;

  @NonNull
  public final TextView payChannelText;

  @NonNull
  public final RecyclerView promotionHints;

  public PayChannelVerticalItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView payChannelImage, @NonNull ImageView payChannelSelect,
      @NonNull TextView payChannelText, @NonNull RecyclerView promotionHints) {
    this.rootView = rootView;
    this.payChannelImage = payChannelImage;
    this.payChannelSelect = payChannelSelect;
    this.payChannelText = payChannelText;
    this.promotionHints = promotionHints;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayChannelVerticalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayChannelVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always gets the layout root. If attachToParent is
    // true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.pay_channel_vertical_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayChannelVerticalItemBinding bind(@NonNull View rootView) {
    int id;
    // Order is image, select, text, promotion_hints. For example, a layout lacking only
    // promotion_hints passes three lookups, then breaks with id equal to R.id.promotion_hints.
    missingId: {
      id = R.id.pay_channel_image;
      ImageView payChannelImage = rootView.findViewById(id);
      if (payChannelImage == null) {
        break missingId;
      }

      id = R.id.pay_channel_select;
      ImageView payChannelSelect = rootView.findViewById(id);
      if (payChannelSelect == null) {
        break missingId;
      }

      id = R.id.pay_channel_text;
      TextView payChannelText = rootView.findViewById(id);
      if (payChannelText == null) {
        break missingId;
      }

      id = R.id.promotion_hints;
      RecyclerView promotionHints = rootView.findViewById(id);
      if (promotionHints == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; anything else throws ClassCastException here.
      return new PayChannelVerticalItemBinding((RelativeLayout) rootView, payChannelImage,
          payChannelSelect, payChannelText, promotionHints);
    }
    // getResourceName gives the package:type/entry name of the last id tried, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
