/*
 * Connects OrderInvitationCodeDialog's input, tip and two button fields to views found under the
 * dialog's inflated content, and clears them on unbind. The constructor looks each view up by id
 * and expected type. unbind works only once and throws if called again after the bindings are
 * cleared.
 */
package com.vallenix.android.module.pay.activity.base_new;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewFinder;

public class OrderInvitationCodeDialog_ViewBinding implements Unbinder {
    public OrderInvitationCodeDialog target;

    @UiThread
    public OrderInvitationCodeDialog_ViewBinding(OrderInvitationCodeDialog target, View source) {
        this.target = target;

        target.inputView = ViewFinder.findRequiredViewAsType(source, R.id.input_view, "field 'inputView'", EditText.class);
        target.tipView = ViewFinder.findRequiredViewAsType(source, R.id.tip_view, "field 'tipView'", TextView.class);
        target.positiveBtn = ViewFinder.findRequiredViewAsType(source, R.id.dialog_positive_btn, "field 'positiveBtn'", RoundCornerButton.class);
        target.negativeBtn = ViewFinder.findRequiredViewAsType(source, R.id.dialog_negative_btn, "field 'negativeBtn'", RoundCornerButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared first, so any later unbind call fails fast with IllegalStateException.
        // The dialog must not touch these views after unbinding.
        OrderInvitationCodeDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.inputView = null;
        target.tipView = null;
        target.positiveBtn = null;
        target.negativeBtn = null;
    }
}
