/*
 * Looks up the dialog's four views by id in a source view, stores them in the dialog's public
 * fields, and clears them again on unbind. The title and background views are fetched with their
 * expected TextView and ImageView types, while the other two stay plain views.
 */
package com.vallenix.android.home.dialog.mkds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.home.R;

import unnamed.ViewBinder;

public class MkdsEnrollDialog_ViewBinding implements Unbinder {
    public MkdsEnrollDialog target;

    @UiThread
    public MkdsEnrollDialog_ViewBinding(MkdsEnrollDialog target, View source) {
        this.target = target;

        target.dialogContentView = ViewBinder.findRequiredView(source, R.id.content, "field 'dialogContentView'");
        target.closeView = ViewBinder.findRequiredView(source, R.id.close, "field 'closeView'");
        target.titleView = ViewBinder.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.bgView = ViewBinder.findRequiredViewAsType(source, R.id.bg, "field 'bgView'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so its views can still be
        // nulled afterwards.
        MkdsEnrollDialog target = this.target;
        this.target = null;

        target.dialogContentView = null;
        target.closeView = null;
        target.titleView = null;
        target.bgView = null;
    }

}
