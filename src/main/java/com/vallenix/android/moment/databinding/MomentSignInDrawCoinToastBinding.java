/*
 * Binds a toast layout that shows a coin amount beside its icon, rooted in a
 * ShadowConstraintLayout. inflate builds it from the layout resource and calls bind. bind requires
 * both the coin text and the coin icon to be found by ID, and otherwise throws with the name of
 * the first missing ID.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.ViewBinding2;

public final class MomentSignInDrawCoinToastBinding implements ViewBinding2 {
  @NonNull
  public final ShadowConstraintLayout rootView;

  @NonNull
  public final TextView coin;

  @NonNull
  public final ImageView coinIcon;

  public MomentSignInDrawCoinToastBinding(@NonNull ShadowConstraintLayout rootView,
      @NonNull TextView coin, @NonNull ImageView coinIcon) {
    this.rootView = rootView;
    this.coin = coin;
    this.coinIcon = coinIcon;
  }

  @Override
  @NonNull
  public ShadowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentSignInDrawCoinToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentSignInDrawCoinToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.moment_sign_in_draw_coin_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentSignInDrawCoinToastBinding bind(@NonNull View rootView) {
    int id;
    // There are two checks in order: if coin is absent, the break leaves id at coin and coin_icon
    // is never searched.
    missingId: {
      id = R.id.coin;
      TextView coin = rootView.findViewById(id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.coin_icon;
      ImageView coinIcon = rootView.findViewById(id);
      if (coinIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ShadowConstraintLayout.
      return new MomentSignInDrawCoinToastBinding((ShadowConstraintLayout) rootView, coin,
          coinIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
