/*
 * Looks up the report frame's title bar and content container in the inflated layout and stores
 * them in ReportActivity's fields.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.gwy.question.R;

/**
 * Binds the report frame's title bar and content by id into ReportActivity's fields.
 */
public class ReportActivity_ViewBinding implements Unbinder {

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target, View source) {
        // A missing id, or a view of another class, makes the lookup throw instead of leaving the
        // field null.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
