/*
 * Fills the annotated view fields of AddressEditActivity from an inflated view tree, looking each
 * one up by resource id and casting it to the declared type; unbind then drops the reference to
 * the activity.
 */
package com.vallenix.android.module.address.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.address.R;

import unnamed.ViewBinder;

public class AddressEditActivity_ViewBinding implements Unbinder {
    public AddressEditActivity target;

    @UiThread
    public AddressEditActivity_ViewBinding(AddressEditActivity target, View source) {
        this.target = target;

        target.titleBar = ViewBinder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.nameView = ViewBinder.findRequiredViewAsType(source, R.id.address_item_name, "field 'nameView'", EditText.class);
        target.phoneView = ViewBinder.findRequiredViewAsType(source, R.id.address_item_phone, "field 'phoneView'", EditText.class);
        target.streetView = ViewBinder.findRequiredViewAsType(source, R.id.address_item_street, "field 'streetView'", EditText.class);
        target.saveBtn = ViewBinder.findRequiredView(source, R.id.address_submit, "field 'saveBtn'");
        target.provinceSelectView = ViewBinder.findRequiredViewAsType(source, R.id.addressProvince, "field 'provinceSelectView'", Spinner.class);
        target.citySelectView = ViewBinder.findRequiredViewAsType(source, R.id.addressCity, "field 'citySelectView'", Spinner.class);
        target.countrySelectView = ViewBinder.findRequiredViewAsType(source, R.id.addressCountry, "field 'countrySelectView'", Spinner.class);
        target.asDefaultAddress = ViewBinder.findRequiredViewAsType(source, R.id.as_default_address, "field 'asDefaultAddress'", Switch.class);
    }

    @Override
    public void unbind() {
        // Only the activity reference is cleared; the view fields already assigned on the activity
        // are left as they are.
        this.target = null;
    }

}
