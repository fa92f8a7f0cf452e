/*
 * Assigns the time and message TextViews of a SystemMessageViewHolder by id through
 * ViewBinder.findRequiredView, passing each field's name and class; unbind is empty, so the fields
 * keep their views.
 */
package com.vallenix.android.im.chat.view_holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.im.R;

import unnamed.ViewBinder;

public class SystemMessageViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SystemMessageViewHolder_ViewBinding(SystemMessageViewHolder target, View view) {
        target.timeView = ViewBinder.findRequiredView(view, R.id.time, "field 'timeView'", TextView.class);
        target.messageView = ViewBinder.findRequiredView(view, R.id.message, "field 'messageView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
