/*
 * Declares a BaseDialog subclass that has the same five ButterKnife-bound views as AlertDialog,
 * filled by VerticalAlertDialog_ViewBinding; it adds no layout, text or click handling of its own.
 */
package com.vallenix.android.app.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.ui.RoundCornerButton;

import unnamed.BaseDialog;

public class VerticalAlertDialog extends BaseDialog {


    @BindView(com.vallenix.android.app.ui.R.id.dialog_mask)
    public View maskView;
    @BindView(com.vallenix.android.app.ui.R.id.dialog_title)
    public TextView titleView;
    @BindView(com.vallenix.android.app.ui.R.id.dialog_message)
    public TextView messageView;
    @BindView(com.vallenix.android.app.ui.R.id.dialog_positive_btn)
    public RoundCornerButton positiveBtn;
    @BindView(com.vallenix.android.app.ui.R.id.dialog_negative_btn)
    public RoundCornerButton negativeBtn;

    /**
     * Passes a null context, manager and listener to BaseDialog, and only subclasses or code in
     * this package can call it.
     */
    protected VerticalAlertDialog() {
        super(null, null, null);
    }
}
