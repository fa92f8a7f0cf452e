/*
 * Connects PointsBuyActivity's nine view fields to views found under a source view, and clears
 * them again. The constructor does each lookup by layout id and expected type and keeps the
 * target. unbind nulls those same fields, so after it the activity must not touch them.
 */
package com.vallenix.android.module.pay.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.business.pay.R;

import unnamed.ViewFinder;

public class PointsBuyActivity_ViewBinding implements Unbinder {
    public PointsBuyActivity target;

    @UiThread
    public PointsBuyActivity_ViewBinding(PointsBuyActivity target, View source) {
        this.target = target;

        target.addressArea = ViewFinder.findRequiredViewAsType(source, R.id.pay_address_area, "field 'addressArea'", ViewGroup.class);
        target.addAddressView = ViewFinder.findRequiredViewAsType(source, R.id.address_add, "field 'addAddressView'", ViewGroup.class);
        target.addressDetailArea = ViewFinder.findRequiredViewAsType(source, R.id.address_detail_area, "field 'addressDetailArea'", ViewGroup.class);
        target.addressNameAndPhoneView = ViewFinder.findRequiredViewAsType(source, R.id.address_name_and_phone, "field 'addressNameAndPhoneView'", TextView.class);
        target.addressDetailView = ViewFinder.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetailView'", TextView.class);
        target.productNameView = ViewFinder.findRequiredViewAsType(source, R.id.pay_product_name, "field 'productNameView'", TextView.class);
        target.productMoneyView = ViewFinder.findRequiredViewAsType(source, R.id.pay_product_money, "field 'productMoneyView'", TextView.class);
        target.totalMoneyView = ViewFinder.findRequiredViewAsType(source, R.id.pay_total_money, "field 'totalMoneyView'", TextView.class);
        target.btnPay = ViewFinder.findRequiredViewAsType(source, R.id.pay_btn, "field 'btnPay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields are nulled, so a second unbind call reaches the
        // IllegalStateException instead of nulling the fields again.
        PointsBuyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.addressArea = null;
        target.addAddressView = null;
        target.addressDetailArea = null;
        target.addressNameAndPhoneView = null;
        target.addressDetailView = null;
        target.productNameView = null;
        target.productMoneyView = null;
        target.totalMoneyView = null;
        target.btnPay = null;
    }
}
