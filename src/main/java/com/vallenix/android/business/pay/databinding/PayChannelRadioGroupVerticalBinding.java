/*
 * Wraps the pay_channel_radio_group_vertical layout: a LinearLayout root holding a title TextView,
 * a RadioGroup and two plain RadioButton views. inflate creates the tree and passes it to bind,
 * which checks each required child in turn and fails fast on the first one absent. The root
 * doubles as the container field, so getRoot and payChannelContainer return the same object.
 * Unlike the horizontal variant, the buttons here are typed as RadioButton, and the layout must
 * also supply a title view.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class PayChannelRadioGroupVerticalBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton payChannelAlipay;

  @NonNull
  public final LinearLayout payChannelContainer;

  @NonNull
  public final RadioGroup payChannelGroup;

  @NonNull
  public final RadioButton payChannelWeixin;

  @NonNull
  public final TextView title;

  public PayChannelRadioGroupVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton payChannelAlipay, @NonNull LinearLayout payChannelContainer,
      @NonNull RadioGroup payChannelGroup, @NonNull RadioButton payChannelWeixin,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.payChannelAlipay = payChannelAlipay;
    this.payChannelContainer = payChannelContainer;
    this.payChannelGroup = payChannelGroup;
    this.payChannelWeixin = payChannelWeixin;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayChannelRadioGroupVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayChannelRadioGroupVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is always the layout root. When attachToParent is
    // true it is added to parent by hand, which then must not be null.
    View root = inflater.inflate(R.layout.pay_channel_radio_group_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayChannelRadioGroupVerticalBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups in order: alipay, group, weixin, title. For example, if only title is missing,
    // the first three succeed and the break leaves id equal to R.id.title, which the message then
    // reports.
    missingId: {
      id = R.id.pay_channel_alipay;
      RadioButton payChannelAlipay = rootView.findViewById(id);
      if (payChannelAlipay == null) {
        break missingId;
      }

      // The root is reused as the container with no search, so this step cannot fail, but a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout payChannelContainer = (LinearLayout) rootView;

      id = R.id.pay_channel_group;
      RadioGroup payChannelGroup = rootView.findViewById(id);
      if (payChannelGroup == null) {
        break missingId;
      }

      id = R.id.pay_channel_weixin;
      RadioButton payChannelWeixin = rootView.findViewById(id);
      if (payChannelWeixin == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new PayChannelRadioGroupVerticalBinding((LinearLayout) rootView, payChannelAlipay,
          payChannelContainer, payChannelGroup, payChannelWeixin, title);
    }
    // Builds the message from the resource name of whichever id was being looked up when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
