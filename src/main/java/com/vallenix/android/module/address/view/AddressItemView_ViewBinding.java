/*
 * Fills the four view fields of an AddressItemView from a source view and later clears them. The
 * constructor looks up each id with its expected view class. unbind nulls those fields and drops
 * the target, which ends the binding.
 */
package com.vallenix.android.module.address.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.address.R;

import unnamed.ViewBinder;

public class AddressItemView_ViewBinding implements Unbinder {
  public AddressItemView target;

  @UiThread
  public AddressItemView_ViewBinding(AddressItemView target, View source) {
    this.target = target;

    target.nameView = ViewBinder.findRequiredViewAsType(source, R.id.address_name, "field 'nameView'", TextView.class);
    target.phoneView = ViewBinder.findRequiredViewAsType(source, R.id.address_phone, "field 'phoneView'", TextView.class);
    target.addressView = ViewBinder.findRequiredViewAsType(source, R.id.address_detail, "field 'addressView'", TextView.class);
    target.actionImageView = ViewBinder.findRequiredViewAsType(source, R.id.address_action_icon, "field 'actionImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddressItemView target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.phoneView = null;
    target.addressView = null;
    target.actionImageView = null;
  }
}
