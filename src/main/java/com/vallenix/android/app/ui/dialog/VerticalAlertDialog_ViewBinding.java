/*
 * Fills VerticalAlertDialog's five view fields from the inflated root by id through ViewFinder and
 * clears them on unbind. The ids are the same dialog ids that AlertDialog uses. unbind clears its
 * target before nulling the fields, so calling it twice throws IllegalStateException instead of
 * silently succeeding.
 */
package com.vallenix.android.app.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewFinder;

public class VerticalAlertDialog_ViewBinding implements Unbinder {
    public VerticalAlertDialog target;

    @UiThread
    public VerticalAlertDialog_ViewBinding(VerticalAlertDialog target, View source) {
        this.target = target;


        // Each string describes the field being filled and is handed to ViewFinder with the
        // lookup; the typed lookups also receive the expected view class.
        target.maskView = ViewFinder.findRequiredView(source, R.id.dialog_mask, "field 'maskView'");
        target.titleView = ViewFinder.findRequiredViewAsType(source, R.id.dialog_title, "field 'titleView'", TextView.class);
        target.messageView = ViewFinder.findRequiredViewAsType(source, R.id.dialog_message, "field 'messageView'", TextView.class);
        target.positiveBtn = ViewFinder.findRequiredViewAsType(source, R.id.dialog_positive_btn, "field 'positiveBtn'", RoundCornerButton.class);
        target.negativeBtn = ViewFinder.findRequiredViewAsType(source, R.id.dialog_negative_btn, "field 'negativeBtn'", RoundCornerButton.class);
    }

    @Override
    public void unbind() {
        VerticalAlertDialog target = this.target;
        // The target is cleared before the fields are nulled, which turns a second unbind into an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.maskView = null;
        target.titleView = null;
        target.messageView = null;
        target.positiveBtn = null;
        target.negativeBtn = null;

    }
}
