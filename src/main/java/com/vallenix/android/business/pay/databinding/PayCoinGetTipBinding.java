/*
 * Wraps the pay_coin_get_tip layout: a LinearLayout root with three TextView children for a count,
 * a status and a title. inflate produces the tree and calls bind. bind finds all three children by
 * id and constructs the holder only after every lookup succeeds. A missing child ends binding with
 * a NullPointerException naming the first absent id.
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

public final class PayCoinGetTipBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView coinGetCount;

  @NonNull
  public final TextView coinGetStatus;

  @NonNull
  public final TextView coinGetTitle;

  public PayCoinGetTipBinding(@NonNull LinearLayout rootView, @NonNull TextView coinGetCount,
      @NonNull TextView coinGetStatus, @NonNull TextView coinGetTitle) {
    this.rootView = rootView;
    this.coinGetCount = coinGetCount;
    this.coinGetStatus = coinGetStatus;
    this.coinGetTitle = coinGetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayCoinGetTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayCoinGetTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout root is what gets bound. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.pay_coin_get_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayCoinGetTipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order count, status, title. id is set before each search, so a break
    // reports exactly the view that was not found.
    missingId: {
      id = R.id.coin_get_count;
      TextView coinGetCount = rootView.findViewById(id);
      if (coinGetCount == null) {
        break missingId;
      }

      id = R.id.coin_get_status;
      TextView coinGetStatus = rootView.findViewById(id);
      if (coinGetStatus == null) {
        break missingId;
      }

      id = R.id.coin_get_title;
      TextView coinGetTitle = rootView.findViewById(id);
      if (coinGetTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PayCoinGetTipBinding((LinearLayout) rootView, coinGetCount, coinGetStatus,
          coinGetTitle);
    }
    // Resolves the failing id to its resource name. An id missing from these resources makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
