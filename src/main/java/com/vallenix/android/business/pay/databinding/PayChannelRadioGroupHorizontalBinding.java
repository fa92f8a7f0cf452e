/*
 * Wraps the pay_channel_radio_group_horizontal layout, whose root is a LinearLayout holding a
 * RadioGroup and two CenterRadioButton views. inflate builds the tree and hands it to bind, which
 * resolves each required child by id and stops at the first one absent. The root also serves as
 * the container field, so a caller styling or hiding payChannelContainer is acting on the same
 * object returned by getRoot.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.ui.CenterRadioButton;

import unnamed.ViewBinding2;

public final class PayChannelRadioGroupHorizontalBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CenterRadioButton payChannelAlipay;

  @NonNull
  public final LinearLayout payChannelContainer;

  @NonNull
  public final RadioGroup payChannelGroup;

  @NonNull
  public final CenterRadioButton payChannelWeixin;

  public PayChannelRadioGroupHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull CenterRadioButton payChannelAlipay, @NonNull LinearLayout payChannelContainer,
      @NonNull RadioGroup payChannelGroup, @NonNull CenterRadioButton payChannelWeixin) {
    this.rootView = rootView;
    this.payChannelAlipay = payChannelAlipay;
    this.payChannelContainer = payChannelContainer;
    this.payChannelGroup = payChannelGroup;
    this.payChannelWeixin = payChannelWeixin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayChannelRadioGroupHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayChannelRadioGroupHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. If attachToParent is
    // true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.pay_channel_radio_group_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayChannelRadioGroupHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: alipay, group, weixin. The first null breaks out with id still
    // naming that view, so later children are never searched.
    missingId: {
      id = R.id.pay_channel_alipay;
      CenterRadioButton payChannelAlipay = rootView.findViewById(id);
      if (payChannelAlipay == null) {
        break missingId;
      }

      // The container is the root itself, taken by cast with no lookup, so this step can never
      // break out. rootView and payChannelContainer end up referencing one LinearLayout.
      LinearLayout payChannelContainer = (LinearLayout) rootView;

      id = R.id.pay_channel_group;
      RadioGroup payChannelGroup = rootView.findViewById(id);
      if (payChannelGroup == null) {
        break missingId;
      }

      id = R.id.pay_channel_weixin;
      CenterRadioButton payChannelWeixin = rootView.findViewById(id);
      if (payChannelWeixin == null) {
        break missingId;
      }

      return new PayChannelRadioGroupHorizontalBinding((LinearLayout) rootView, payChannelAlipay,
          payChannelContainer, payChannelGroup, payChannelWeixin);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
