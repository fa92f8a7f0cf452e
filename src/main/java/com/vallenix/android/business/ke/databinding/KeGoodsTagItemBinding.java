/*
 * Wraps the ke_goods_tag_item layout, whose root is a single TextView, so the view can be inflated
 * and then reached as a TextView through getRoot.
 */
package com.vallenix.android.business.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.ke.R;

import unnamed.ViewBinding2;

public final class KeGoodsTagItemBinding implements ViewBinding2 {
  @NonNull
  public final TextView rootView;

  public KeGoodsTagItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeGoodsTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other bindings here, attachment is done by addView rather than by the inflater, so a
   * true attachToParent needs a non-null parent.
   */
  @NonNull
  public static KeGoodsTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ke_goods_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeGoodsTagItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is what stops a null root from being
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new KeGoodsTagItemBinding((TextView) rootView);
  }
}
