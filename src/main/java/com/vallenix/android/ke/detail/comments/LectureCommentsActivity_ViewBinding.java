/*
 * Assigns the title_bar view found under the given source view to the activity's titleBar field,
 * and clears that field again on unbind.
 */
package com.vallenix.android.ke.detail.comments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;

import unnamed.ViewBinder;

public class LectureCommentsActivity_ViewBinding implements Unbinder {
    public LectureCommentsActivity target;

    @UiThread
    public LectureCommentsActivity_ViewBinding(LectureCommentsActivity target, View source) {
        this.target = target;

        // The description string names the field being bound and is passed to the lookup together
        // with the expected TitleBar type.
        target.titleBar = ViewBinder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    public void unbind() {
        LectureCommentsActivity target = this.target;
        // The target is cleared on the first unbind, so a second call throws instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBar = null;
    }
}
