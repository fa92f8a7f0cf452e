/*
 * Wraps the pay_channel_horizontal_item_3 layout, whose root is a ConstraintLayout, holding its
 * channel image, selection image and text views in final fields. Both inflate overloads end in
 * bind. Every instance built there has found all three children, and a missing child raises
 * NullPointerException instead of giving a partly filled object.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class PayChannelHorizontalItem3Binding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView payChannelImage;

  @NonNull
  public final ImageView payChannelSelect;

  @NonNull
  public final TextView payChannelText;

  public PayChannelHorizontalItem3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView payChannelImage, @NonNull ImageView payChannelSelect,
      @NonNull TextView payChannelText) {
    this.rootView = rootView;
    this.payChannelImage = payChannelImage;
    this.payChannelSelect = payChannelSelect;
    this.payChannelText = payChannelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayChannelHorizontalItem3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayChannelHorizontalItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself and not the
    // parent. Attaching is then done by hand, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pay_channel_horizontal_item_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayChannelHorizontalItem3Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break id still holds the one not found. For
    // example, if pay_channel_select is absent, the message names it rather than
    // pay_channel_image.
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

      // The root must be a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new PayChannelHorizontalItem3Binding((ConstraintLayout) rootView, payChannelImage,
          payChannelSelect, payChannelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
