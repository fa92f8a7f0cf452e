/*
 * Looks up the submit label by id in the source view and stores it as a TextView. The shadow is
 * fetched as a plain View, since that field needs no cast.
 */
package com.vallenix.android.module.account.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.account.R;

import unnamed.ViewBinder;

public class SubmitButton_ViewBinding implements Unbinder {
    public SubmitButton target;

    @UiThread
    public SubmitButton_ViewBinding(SubmitButton target, View source) {
        this.target = target;

        target.submitBtn = ViewBinder.findViewAsType(source, R.id.submit_btn, "field 'submitBtn'", TextView.class);
        target.shadowView = ViewBinder.findRequiredView(source, R.id.btn_shadow, "field 'shadowView'");
    }

    /**
     * Empty, so the target's views stay assigned after unbind.
     */
    @Override
    public void unbind() {
    }
}
