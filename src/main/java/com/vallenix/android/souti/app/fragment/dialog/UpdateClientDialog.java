/*
 * Shows an update prompt with a version label and a description, and reports the user's choice
 * through a Callback. The cancelable flag gates every way out: system cancel, tapping the
 * container and the update button's own close all check it. With the flag false, the dialog stays
 * open until other code dismisses it. Views are bound in onCreate, so the text fields are filled
 * only once the dialog is created.
 */
package com.vallenix.android.souti.app.fragment.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.souti.app.R;

import unnamed.BaseDialog;

public class UpdateClientDialog extends BaseDialog {

    @BindView(R.id.upgrade_app_version)
    public TextView versionLabelView;
    @BindView(R.id.upgrade_desc)
    public TextView updateDescView;
    /**
     * Starts as true in the constructor; setCancelable below only stores the flag here and does
     * not pass it to the superclass.
     */
    public boolean cancelable;
    public String updateDesc;
    public Callback callback;
    public String versionName;

    public UpdateClientDialog(@NonNull Context context, DialogManager dialogManager, String versionName, String updateDesc, Callback callback) {
        super(context, dialogManager, null, com.vallenix.android.app.ui.R.style.Fb_Dialog);
        this.cancelable = true;
        this.versionName = versionName;
        this.updateDesc = updateDesc;
        this.callback = callback;
    }

    public void setAutoDismiss(boolean autoDismiss) {
    }

    @Override
    public void setCancelable(boolean flag) {
        this.cancelable = flag;
    }

    @Override
    public void cancel() {
        // With cancelable false, a back press or outside-touch cancel that reaches this method
        // does nothing.
        if (cancelable) {
            super.cancel();
        }
    }

    @OnClick(R.id.main_container)
    public void doDismiss() {
        if (cancelable) {
            dismiss();
            if (callback != null) {
                callback.onDismiss();
            }
        }
    }

    @OnClick(R.id.upgrade_btn)
    public void doUpdate() {
        // The dialog closes only when cancelable, but onUpdate below fires either way, so a
        // non-cancelable prompt stays visible after the update starts.
        if (cancelable) {
            dismiss();
        }
        if (callback != null) {
            callback.onUpdate();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = LayoutInflater.from(getContext()).inflate(R.layout.souti_app_upgrade_dialog, null);
        setContentView(v);
        ButterKnife.bind(this, v);
        // For example, versionName "2.3.1" is shown as "v2.3.1".
        versionLabelView.setText("v" + versionName);
        updateDescView.setText(updateDesc);
    }

    public interface Callback {

        void onUpdate();

        void onDismiss();
    }
}
