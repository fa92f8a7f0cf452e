/*
 * Looks up AddressView's four views by id in the given source and assigns them to its fields; the
 * required-view lookup reports the field name if a view is missing or of the wrong type. unbind
 * sets the fields back to null.
 */
package com.vallenix.android.module.pay.huabei.view.address;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.business.pay.R;

public class AddressView_ViewBinding implements Unbinder {
	public AddressView target;

	@UiThread
	public AddressView_ViewBinding(AddressView target, View source) {
		this.target = target;

		target.addressArea = Utils.findRequiredViewAsType(source, R.id.pay_address_detail_area, "field 'addressArea'", ViewGroup.class);
		target.nameAndPhoneView = Utils.findRequiredViewAsType(source, R.id.address_name_and_phone, "field 'nameAndPhoneView'", TextView.class);
		target.addressView = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressView'", TextView.class);
		target.addressAddView = Utils.findRequiredViewAsType(source, R.id.pay_address_add_area, "field 'addressAddView'", ViewGroup.class);
	}

	@Override
	public void unbind() {
		AddressView target = this.target;
		// A second unbind finds the target already cleared and throws instead of silently doing
		// nothing.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.addressArea = null;
		target.nameAndPhoneView = null;
		target.addressView = null;
		target.addressAddView = null;
	}
}
