/*
 * Binds the title, feedback and divider fields of InvisibleViewHolder by looking each one up by id
 * in the source view. unbind does nothing, so the fields stay set.
 */
package com.vallenix.android.moment.invisible;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import unnamed.ViewBinder;

public class InvisibleViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public InvisibleViewHolder_ViewBinding(InvisibleViewHolder target, View source) {
        // title must be a TextView; feedback and divider are looked up as plain views.
        target.title = ViewBinder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);

        target.feedback = ViewBinder.findRequiredView(source, R.id.feedback, "field 'feedback'");

        target.divider = ViewBinder.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind() {
    }
}
