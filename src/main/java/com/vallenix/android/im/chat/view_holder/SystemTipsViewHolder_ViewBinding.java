/*
 * Assigns the time, label and message TextViews of a SystemTipsViewHolder by id through
 * ViewBinder.findRequiredView, passing each field's name and expected class; unbind is empty, so
 * the fields keep referring to their views.
 */
package com.vallenix.android.im.chat.view_holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.im.R;

import unnamed.ViewBinder;

public class SystemTipsViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SystemTipsViewHolder_ViewBinding(SystemTipsViewHolder target, View view) {
        target.timeView = ViewBinder.findRequiredView(view, R.id.time, "field 'timeView'", TextView.class);
        target.labelView = ViewBinder.findRequiredView(view, R.id.label, "field 'labelView'", TextView.class);
        target.messageView = ViewBinder.findRequiredView(view, R.id.message, "field 'messageView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
