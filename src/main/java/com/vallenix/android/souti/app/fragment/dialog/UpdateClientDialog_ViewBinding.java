/*
 * Connects UpdateClientDialog's two text fields and two click handlers to views found inside the
 * given source view. The text passed with each lookup names the field or method that the view
 * serves. The fields are assigned directly on the target, and the button and container views are
 * kept on this object.
 */
package com.vallenix.android.souti.app.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.vallenix.android.souti.app.R;

import unnamed.ViewBinder;

public class UpdateClientDialog_ViewBinding implements Unbinder {
    public UpdateClientDialog target;
    public View updateButton;
    public View containerView;

    @UiThread
    public UpdateClientDialog_ViewBinding(final UpdateClientDialog target, View source) {
        this.target = target;

        target.versionLabelView = ViewBinder.findRequiredViewAsType(source, R.id.upgrade_app_version, "field 'versionLabelView'", TextView.class);
        target.updateDescView = ViewBinder.findRequiredViewAsType(source, R.id.upgrade_desc, "field 'updateDescView'", TextView.class);

        View view;
        view = ViewBinder.findRequiredView(source, R.id.upgrade_btn, "method 'doUpdate'");
        updateButton = view;
        // This is a debouncing listener, so a rapid second tap is ignored instead of calling
        // doUpdate again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doUpdate();
            }
        });

        // The whole container acts as a dismiss target through doDismiss, which still honours the
        // dialog's cancelable flag.
        view = ViewBinder.findRequiredView(source, R.id.main_container, "method 'doDismiss'");
        containerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doDismiss();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
