package com.vallenix.android.app.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.ui.RoundCornerButton;

import unnamed.BaseDialog;

/**
 * Declares the same bindable views as AlertDialog, so it needs layouts with the same ids. The
 * protected no-arg constructor passes null context, manager and listener to BaseDialog.
 */
public class VerticalAlertDialog extends BaseDialog {


    @BindView
    public View maskView;
    @BindView
    public TextView titleView;
    @BindView
    public TextView messageView;
    @BindView
    public RoundCornerButton positiveBtn;
    @BindView
    public RoundCornerButton negativeBtn;

    protected VerticalAlertDialog() {
        super(null, null, null);
    }
}
