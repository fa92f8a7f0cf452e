/*
 * Binds the order_express_item layout: a ConstraintLayout root with eight TextViews, a divider
 * View and a ConstraintLayout Barrier. inflate builds the view tree and passes it to bind. bind
 * looks up all ten children in a fixed order and either returns a holder whose final fields point
 * at them, or throws for the first one absent. The holder keeps no other state and does not alter
 * the views, so text, visibility and listeners are left to its users.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class OrderExpressItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * A Barrier is a ConstraintLayout helper that positions itself from the views it references;
   * bind looks it up and stores it like any other child.
   */
  @NonNull
  public final Barrier dividerBarrier;

  /**
   * Typed as plain View, so a view of any class carrying the divider_line ID satisfies the lookup.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView logistics;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView receiver;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView updateAddress;

  @NonNull
  public final TextView updateHint;

  public OrderExpressItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
                                  @NonNull Barrier dividerBarrier, @NonNull View dividerLine,
                                  @NonNull TextView logistics, @NonNull TextView phone,
                                  @NonNull TextView receiver, @NonNull TextView time,
                                  @NonNull TextView title, @NonNull TextView updateAddress,
                                  @NonNull TextView updateHint) {
    this.rootView = rootView;
    this.address = address;
    this.dividerBarrier = dividerBarrier;
    this.dividerLine = dividerLine;
    this.logistics = logistics;
    this.phone = phone;
    this.receiver = receiver;
    this.time = time;
    this.title = title;
    this.updateAddress = updateAddress;
    this.updateHint = updateHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderExpressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderExpressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params and bind gets the item
    // root; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.order_express_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderExpressItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // findViewById is generic, so each assignment casts the result; a view with the right ID but
      // the wrong class throws ClassCastException instead of reaching the missing-view path.
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      // The ID is divide_barrier while the field is dividerBarrier; a rename on either side must
      // keep the layout ID and this lookup matched.
      id = R.id.divide_barrier;
      Barrier dividerBarrier = rootView.findViewById(id);
      if (dividerBarrier == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.logistics;
      TextView logistics = rootView.findViewById(id);
      if (logistics == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.receiver;
      TextView receiver = rootView.findViewById(id);
      if (receiver == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.update_address;
      TextView updateAddress = rootView.findViewById(id);
      if (updateAddress == null) {
        break missingId;
      }

      id = R.id.update_hint;
      TextView updateHint = rootView.findViewById(id);
      if (updateHint == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast also requires a
      // ConstraintLayout at the top of the layout.
      return new OrderExpressItemBinding((ConstraintLayout) rootView, address, dividerBarrier,
          dividerLine, logistics, phone, receiver, time, title, updateAddress, updateHint);
    }
    // id still holds the ID whose lookup failed. For example, if address through logistics were
    // found, id is R.id.phone and the message names phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
