/*
 * Assigns ShareDialog's three bound views from a source view and clears them on unbind, which
 * returns early when already unbound.
 */
package com.vallenix.android.module.share;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import unnamed.ViewBinder;

public class ShareDialog_ViewBinding implements Unbinder {
    public ShareDialog target;

    @UiThread
    public ShareDialog_ViewBinding(ShareDialog target, View source) {
        this.target = target;

        target.appContainerView = ViewBinder.findRequiredViewAsType(source, R.id.share_app_container, "field 'appContainerView'", ViewGroup.class);
        target.cancelButton = ViewBinder.findRequiredViewAsType(source, R.id.share_cancel, "field 'cancelButton'", TextView.class);
        target.progressView = ViewBinder.findRequiredView(source, R.id.share_progress_view, "field 'progressView'");
    }

    @Override
    public void unbind() {
        ShareDialog target = this.target;
        if (target == null) {
            return;
        }
        // Cleared before the fields, so a second unbind finds null and does nothing.
        this.target = null;

        target.appContainerView = null;
        target.cancelButton = null;
        target.progressView = null;
    }
}
