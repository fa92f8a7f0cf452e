/*
 * Wraps the pay_channel_vertical_instalment_item layout: a LinearLayout root with one TextView for
 * the price and one for the service charge. inflate builds the tree and passes it to bind. bind
 * finds both text views by id and only then constructs the holder, so a holder always carries two
 * non-null views. The first absent view ends binding with a NullPointerException naming its id.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class PayChannelVerticalInstalmentItemBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView instalmentItemPrice;

  @NonNull
  public final TextView instalmentItemServiceCharge;

  public PayChannelVerticalInstalmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView instalmentItemPrice, @NonNull TextView instalmentItemServiceCharge) {
    this.rootView = rootView;
    this.instalmentItemPrice = instalmentItemPrice;
    this.instalmentItemServiceCharge = instalmentItemServiceCharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayChannelVerticalInstalmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayChannelVerticalInstalmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root is what bind receives. Manual attaching then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pay_channel_vertical_instalment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayChannelVerticalInstalmentItemBinding bind(@NonNull View rootView) {
    int id;
    // The price view is searched first. If it is missing, id stays at instalment_item_price and
    // the service-charge lookup is skipped.
    missingId: {
      id = R.id.instalment_item_price;
      TextView instalmentItemPrice = rootView.findViewById(id);
      if (instalmentItemPrice == null) {
        break missingId;
      }

      id = R.id.instalment_item_service_charge;
      TextView instalmentItemServiceCharge = rootView.findViewById(id);
      if (instalmentItemServiceCharge == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type raises ClassCastException at this cast.
      return new PayChannelVerticalInstalmentItemBinding((LinearLayout) rootView,
          instalmentItemPrice, instalmentItemServiceCharge);
    }
    // Converts the numeric id into its resource name for the exception text. An id unknown to
    // these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
