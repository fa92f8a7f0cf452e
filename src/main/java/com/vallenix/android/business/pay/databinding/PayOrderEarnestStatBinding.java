/*
 * Binds the pay_order_earnest_stat layout: a ConstraintLayout root, a dot_list LinearLayout, and
 * two matching view sets, earnest and final, each made of a RoundCornerButton dot, a money
 * TextView and a stat TextView. bind looks up the seven children in declaration order, uses the
 * root itself as contentRoot, and throws naming the first absent ID. inflate creates the layout
 * and hands the root to bind.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class PayOrderEarnestStatBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dotList;

  /**
   * bind requires the view with ID earnest_order_dot to be a RoundCornerButton; finalOrderDot has
   * the same requirement.
   */
  @NonNull
  public final RoundCornerButton earnestOrderDot;

  @NonNull
  public final TextView earnestOrderMoney;

  @NonNull
  public final TextView earnestOrderStat;

  /**
   * When built by bind, this is the root itself, so it and rootView refer to one view.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final RoundCornerButton finalOrderDot;

  @NonNull
  public final TextView finalOrderMoney;

  @NonNull
  public final TextView finalOrderStat;

  public PayOrderEarnestStatBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dotList, @NonNull RoundCornerButton earnestOrderDot,
      @NonNull TextView earnestOrderMoney, @NonNull TextView earnestOrderStat,
      @NonNull ConstraintLayout contentRoot, @NonNull RoundCornerButton finalOrderDot,
      @NonNull TextView finalOrderMoney, @NonNull TextView finalOrderStat) {
    this.rootView = rootView;
    this.dotList = dotList;
    this.earnestOrderDot = earnestOrderDot;
    this.earnestOrderMoney = earnestOrderMoney;
    this.earnestOrderStat = earnestOrderStat;
    this.contentRoot = contentRoot;
    this.finalOrderDot = finalOrderDot;
    this.finalOrderMoney = finalOrderMoney;
    this.finalOrderStat = finalOrderStat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayOrderEarnestStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayOrderEarnestStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned; a given parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.pay_order_earnest_stat, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayOrderEarnestStatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dot_list;
      LinearLayout dotList = rootView.findViewById(id);
      if (dotList == null) {
        break missingId;
      }

      id = R.id.earnest_order_dot;
      RoundCornerButton earnestOrderDot = rootView.findViewById(id);
      if (earnestOrderDot == null) {
        break missingId;
      }

      id = R.id.earnest_order_money;
      TextView earnestOrderMoney = rootView.findViewById(id);
      if (earnestOrderMoney == null) {
        break missingId;
      }

      id = R.id.earnest_order_stat;
      TextView earnestOrderStat = rootView.findViewById(id);
      if (earnestOrderStat == null) {
        break missingId;
      }

      // The root is cast only after the four earnest lookups; if any of them broke out, this cast
      // never runs. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.final_order_dot;
      RoundCornerButton finalOrderDot = rootView.findViewById(id);
      if (finalOrderDot == null) {
        break missingId;
      }

      id = R.id.final_order_money;
      TextView finalOrderMoney = rootView.findViewById(id);
      if (finalOrderMoney == null) {
        break missingId;
      }

      id = R.id.final_order_stat;
      TextView finalOrderStat = rootView.findViewById(id);
      if (finalOrderStat == null) {
        break missingId;
      }

      // rootView appears twice in the arguments: as the root and as contentRoot.
      return new PayOrderEarnestStatBinding((ConstraintLayout) rootView, dotList, earnestOrderDot,
          earnestOrderMoney, earnestOrderStat, contentRoot, finalOrderDot, finalOrderMoney,
          finalOrderStat);
    }
    // Example: if dot_list and all three earnest views are found but final_order_dot is absent, id
    // holds R.id.final_order_dot and its full name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
