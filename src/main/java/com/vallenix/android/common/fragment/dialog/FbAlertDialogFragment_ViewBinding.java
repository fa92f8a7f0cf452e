package com.vallenix.android.common.fragment.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.g30;

public class FbAlertDialogFragment_ViewBinding implements Unbinder {
    public FbAlertDialogFragment target;

    @UiThread
    public FbAlertDialogFragment_ViewBinding(FbAlertDialogFragment fbAlertDialogFragment, View view) {
        this.target = fbAlertDialogFragment;
        fbAlertDialogFragment.dialogContent = g30.d(view, R.id.dialog_content, "field 'dialogContent'", ViewGroup.class);
        fbAlertDialogFragment.titleView = g30.d(view, R.id.dialog_title, "field 'titleView'", TextView.class);
        fbAlertDialogFragment.messageView = g30.d(view, R.id.dialog_message, "field 'messageView'", TextView.class);
        fbAlertDialogFragment.negativeBtn = g30.d(view, R.id.dialog_negative_btn, "field 'negativeBtn'", RoundCornerButton.class);
        fbAlertDialogFragment.positiveBtn = g30.d(view, R.id.dialog_positive_btn, "field 'positiveBtn'", RoundCornerButton.class);
    }

    @Override
    public void unbind() {
        FbAlertDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogContent = null;
        target.titleView = null;
        target.messageView = null;
        target.negativeBtn = null;
        target.positiveBtn = null;
    }
}
