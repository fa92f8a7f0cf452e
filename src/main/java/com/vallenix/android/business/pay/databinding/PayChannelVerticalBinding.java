/*
 * Wraps the pay_channel_vertical layout, a LinearLayout root holding two RecyclerView lists, one
 * for channels and one for instalments. inflate creates the view tree and passes it to bind, which
 * requires both lists to be present before constructing the holder. The holder only stores
 * references; adapters and layout managers are left to the caller.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class PayChannelVerticalBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView payChannelContainer;

  @NonNull
  public final RecyclerView payInstalmentContainer;

  public PayChannelVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView payChannelContainer, @NonNull RecyclerView payInstalmentContainer) {
    this.rootView = rootView;
    this.payChannelContainer = payChannelContainer;
    this.payInstalmentContainer = payInstalmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayChannelVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayChannelVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds to the parent afterwards only if asked, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pay_channel_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayChannelVerticalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Channel list is looked up first. If it is missing, the instalment list is never searched
      // and the error names pay_channel_container.
      id = R.id.pay_channel_container;
      RecyclerView payChannelContainer = rootView.findViewById(id);
      if (payChannelContainer == null) {
        break missingId;
      }

      id = R.id.pay_instalment_container;
      RecyclerView payInstalmentContainer = rootView.findViewById(id);
      if (payInstalmentContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException rather than the
      // missing-view error.
      return new PayChannelVerticalBinding((LinearLayout) rootView, payChannelContainer,
          payInstalmentContainer);
    }
    // getResourceName resolves the failing id to its package:type/entry name and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
