/*
 * Looks up the sign container and sign image by id in the given source view. It stores them, cast
 * to their declared types, into the target cell's fields, with a description string for each
 * lookup.
 */
package com.vallenix.android.module.account.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.account.R;

import unnamed.ViewBinder;

public class LoginInputCell_ViewBinding implements Unbinder {
    public LoginInputCell target;

    @UiThread
    public LoginInputCell_ViewBinding(LoginInputCell target, View source) {
        this.target = target;

        target.inputSignContainer = ViewBinder.findViewAsType(source, R.id.input_sign_container, "field 'inputSignContainer'", ViewGroup.class);
        target.inputSignView = ViewBinder.findViewAsType(source, R.id.input_sign, "field 'inputSignView'", ImageView.class);
    }

    /**
     * Empty, so the target keeps its view references and this binding keeps its target after
     * unbind.
     */
    @Override
    public void unbind() {
    }
}
