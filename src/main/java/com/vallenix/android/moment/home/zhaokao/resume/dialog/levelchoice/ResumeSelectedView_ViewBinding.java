/*
 * Binds ResumeSelectedView's title and arrow fields to the views found by id under source, and
 * clears them again on unbind.
 */
package com.vallenix.android.moment.home.zhaokao.resume.dialog.levelchoice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import unnamed.ViewBinder;

public class ResumeSelectedView_ViewBinding implements Unbinder {
    public ResumeSelectedView target;

    @UiThread
    public ResumeSelectedView_ViewBinding(ResumeSelectedView target, View source) {
        this.target = target;
        target.titleView = ViewBinder.requireViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.arrowView = ViewBinder.requireView(source, R.id.arrow, "field 'arrowView'");
    }

    @Override
    public void unbind() {
        ResumeSelectedView target = this.target;
        if (target == null) {
            return;
        }
        // target is cleared first, so a second unbind returns early at the null check.
        this.target = null;
        target.titleView = null;
        target.arrowView = null;
    }
}
