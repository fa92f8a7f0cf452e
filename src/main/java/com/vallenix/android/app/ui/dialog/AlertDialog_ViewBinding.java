/*
 * Fills AlertDialog's five view fields with views looked up by id in the inflated root and clears
 * them again on unbind. ViewFinder's required lookups receive a field description for use in error
 * messages. unbind drops its target reference before nulling the fields, so a second call throws
 * IllegalStateException.
 */
package com.vallenix.android.app.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewFinder;

public class AlertDialog_ViewBinding implements Unbinder {
    public AlertDialog target;

    @UiThread
    public AlertDialog_ViewBinding(AlertDialog target, View source) {
        this.target = target;


        // maskView is looked up as a plain View; the other four lookups are also given the
        // expected class.
        target.maskView = ViewFinder.findRequiredView(source, R.id.dialog_mask, "field 'maskView'");
        target.titleView = ViewFinder.findRequiredViewAsType(source, R.id.dialog_title, "field 'titleView'", TextView.class);
        target.messageView = ViewFinder.findRequiredViewAsType(source, R.id.dialog_message, "field 'messageView'", TextView.class);
        target.positiveBtn = ViewFinder.findRequiredViewAsType(source, R.id.dialog_positive_btn, "field 'positiveBtn'", RoundCornerButton.class);
        target.negativeBtn = ViewFinder.findRequiredViewAsType(source, R.id.dialog_negative_btn, "field 'negativeBtn'", RoundCornerButton.class);
    }

    @Override
    public void unbind() {
        AlertDialog target = this.target;
        // This check makes unbind usable only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.maskView = null;
        target.titleView = null;
        target.messageView = null;
        target.positiveBtn = null;
        target.negativeBtn = null;

    }
}
