/*
 * Sets the five view fields of FbAlertDialogFragment by looking up their ids under the given root
 * view, and nulls them again on unbind. findRequiredViewAsType throws if a view is missing or has
 * the wrong type.
 */
package com.vallenix.android.common.fragment.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.app.ui.R;
import com.vallenix.android.ui.RoundCornerButton;

public class FbAlertDialogFragment_ViewBinding implements Unbinder {
    public FbAlertDialogFragment target;

    @UiThread
    public FbAlertDialogFragment_ViewBinding(FbAlertDialogFragment fbAlertDialogFragment, View view) {
        this.target = fbAlertDialogFragment;
        fbAlertDialogFragment.dialogContent = Utils.findRequiredViewAsType(view, R.id.dialog_content, "field 'dialogContent'", ViewGroup.class);
        fbAlertDialogFragment.titleView = Utils.findRequiredViewAsType(view, R.id.dialog_title, "field 'titleView'", TextView.class);
        fbAlertDialogFragment.messageView = Utils.findRequiredViewAsType(view, R.id.dialog_message, "field 'messageView'", TextView.class);
        fbAlertDialogFragment.negativeBtn = Utils.findRequiredViewAsType(view, R.id.dialog_negative_btn, "field 'negativeBtn'", RoundCornerButton.class);
        fbAlertDialogFragment.positiveBtn = Utils.findRequiredViewAsType(view, R.id.dialog_positive_btn, "field 'positiveBtn'", RoundCornerButton.class);
    }

    @Override
    public void unbind() {
        FbAlertDialogFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call. The fields are
        // nulled so the fragment no longer holds the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogContent = null;
        target.titleView = null;
        target.messageView = null;
        target.negativeBtn = null;
        target.positiveBtn = null;
    }
}
