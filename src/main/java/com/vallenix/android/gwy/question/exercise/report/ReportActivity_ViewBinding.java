/*
 * Fills the activity's title bar, content view and bottom bar fields by looking up their ids in
 * the source view when constructed, and sets the same three fields back to null in unbind. Because
 * unbind clears target first, a second unbind throws IllegalStateException instead of clearing
 * again.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.gwy.question.R;

import unnamed.ViewBinder;

public class ReportActivity_ViewBinding implements Unbinder {

    public ReportActivity target;

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target, View source) {
        this.target = target;

        target.titleBar = ViewBinder.findViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.contentView = ViewBinder.findViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
        target.bottomBar = ViewBinder.findViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        ReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.contentView = null;
        target.bottomBar = null;
    }
}
