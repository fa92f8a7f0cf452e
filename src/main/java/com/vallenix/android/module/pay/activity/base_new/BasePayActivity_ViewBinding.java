/*
 * Connects BasePayActivity's four view fields to views found under a source view and clears them
 * on unbind. Lookups use layout ids from the pay module's R class. A second unbind throws instead
 * of clearing the fields again.
 */
package com.vallenix.android.module.pay.activity.base_new;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.business.pay.R;

import unnamed.ViewFinder;

public class BasePayActivity_ViewBinding implements Unbinder {
    public BasePayActivity target;

    @UiThread
    public BasePayActivity_ViewBinding(BasePayActivity target, View source) {
        this.target = target;

        target.rootContainer = ViewFinder.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", ViewGroup.class);
        target.contentContainer = ViewFinder.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", ViewGroup.class);
        target.contentStub = ViewFinder.findRequiredViewAsType(source, R.id.pay_content_stub, "field 'contentStub'", ViewStub.class);

        target.totalMoneyView = ViewFinder.findRequiredViewAsType(source, R.id.pay_total_money, "field 'totalMoneyView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target first makes this a one-time call. The cleared fields include the root and
        // content containers that the pay panel and the slide animations use.
        BasePayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rootContainer = null;
        target.contentContainer = null;
        target.contentStub = null;

        target.totalMoneyView = null;
    }
}
